/*
 * Packs a contact and its recipients into a parcel. The recipient list is written as a count
 * followed by that many inline recipient blocks, and the creator reads the fields back in the same
 * order.
 */
package de.lanrovo.payment.publicapi.v2.transfer.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ContactModel(
    val contactId: String,
    val name: String,
    val iconUrl: String,
    val recipients: List<RecipientModel>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactId)
        parcel.writeString(name)
        parcel.writeString(iconUrl)
        // The count lets the reader know how many recipient blocks follow. For example, two
        // recipients are written as the int 2 followed by two RecipientModel blocks.
        parcel.writeInt(recipients.size)
        recipients.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactModel> {
        override fun createFromParcel(parcel: Parcel): ContactModel {
            val contactId = parcel.readString()!!
            val name = parcel.readString()!!
            val iconUrl = parcel.readString()!!
            val recipientsSize = parcel.readInt()
            // The list is presized to the count read from the parcel, and an empty list reads as 0
            // with no loop iterations.
            val recipients = ArrayList<RecipientModel>(recipientsSize)
            for (i in 0 until recipientsSize) {
                recipients += RecipientModel.CREATOR.createFromParcel(parcel)
            }
            return ContactModel(contactId, name, iconUrl, recipients)
        }

        override fun newArray(size: Int): Array<ContactModel?> {
            return arrayOfNulls(size)
        }
    }

}
