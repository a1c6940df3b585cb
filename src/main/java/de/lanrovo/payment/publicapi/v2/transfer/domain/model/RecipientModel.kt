/*
 * Parcels a recipient as its id, its type name, its polymorphic details and a reference-account
 * flag, then rebuilds it in the same order.
 */
package de.lanrovo.payment.publicapi.v2.transfer.domain.model

import android.os.Parcel
import android.os.Parcelable

data class RecipientModel(
    val recipientId: String,
    val type: RecipientType,
    val details: RecipientDetailsModel,
    val isReferenceAccount: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(recipientId)
            writeString(type.name)
            // writeParcelable records the concrete class name, so the matching
            // RecipientDetailsModel subclass is restored on read.
            writeParcelable(details, flags)
            // The boolean is stored as 1 or 0, and the read treats any nonzero value as true.
            writeInt(if (isReferenceAccount) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipientModel> {
        override fun createFromParcel(parcel: Parcel): RecipientModel {
            return RecipientModel(
                parcel.readString()!!,
                RecipientType.valueOf(parcel.readString()!!),
                parcel.readParcelable<RecipientDetailsModel>(RecipientModel::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RecipientModel?> {
            return arrayOfNulls(size)
        }
    }

}
