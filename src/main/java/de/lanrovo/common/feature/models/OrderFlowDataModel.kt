/*
 * Holds the display data of an order as strings and enums, and moves it through an Android Parcel.
 * The writing and the reading side must handle the same seven fields in the same order.
 */
package de.lanrovo.common.feature.models

import android.os.Parcel
import android.os.Parcelable

data class OrderFlowDataModel(
    val instrumentName: String,
    val instrumentIconUrl: String?,
    val orderMode: OrderMode,
    val orderType: OrderType,
    val shares: String,
    val price: String,
    val expiry: String,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Enums are written by name, and the icon URL is the only value allowed to be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(instrumentName)
            writeString(instrumentIconUrl)
            writeString(orderMode.name)
            writeString(orderType.name)
            writeString(shares)
            writeString(price)
            writeString(expiry)
        }
    }

    class Creator : Parcelable.Creator<OrderFlowDataModel> {
        /**
         * Reads back in the order written. A null, except for the icon URL, throws on the non-null
         * assertion. An unknown enum name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): OrderFlowDataModel {
            return with(parcel) {
                OrderFlowDataModel(
                    instrumentName = readString()!!,
                    instrumentIconUrl = readString(),
                    orderMode = OrderMode.valueOf(readString()!!),
                    orderType = OrderType.valueOf(readString()!!),
                    shares = readString()!!,
                    price = readString()!!,
                    expiry = readString()!!,
                )
            }
        }

        override fun newArray(size: Int): Array<OrderFlowDataModel?> = arrayOfNulls(size)
    }

    /**
     * Android looks up this static CREATOR field, so JvmField is needed.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderFlowDataModel> = Creator()
    }
}
