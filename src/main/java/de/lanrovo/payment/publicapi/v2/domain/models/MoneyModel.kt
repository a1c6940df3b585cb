/*
 * Pairs an amount with its currency and parcels both through Java serialization.
 */
package de.lanrovo.payment.publicapi.v2.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Currency

data class MoneyModel(val value: BigDecimal, val currency: Currency) : Parcelable {

    /**
     * Must read value then currency, as writeToParcel writes them; a null or different type read
     * back makes the cast throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as Currency,
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(value)
        parcel.writeSerializable(currency)
    }

    /**
     * Named CREATOR so Android can locate it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<MoneyModel> {
        override fun createFromParcel(parcel: Parcel): MoneyModel {
            return MoneyModel(parcel)
        }

        override fun newArray(size: Int): Array<MoneyModel?> {
            return arrayOfNulls(size)
        }
    }
}
