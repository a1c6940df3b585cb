/*
 * Wraps one ContactModel so it can travel in a Parcel. writeToParcel and CREATOR must stay in
 * step, writing and then reading that single contact.
 */
package de.lanrovo.payment.v2.contact.addrecipient

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.ContactModel

data class AddRecipientNodeParams(val contact: ContactModel) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(contact, flags)
    }

    companion object CREATOR : Parcelable.Creator<AddRecipientNodeParams> {
        override fun createFromParcel(parcel: Parcel): AddRecipientNodeParams {
            // The class loader is passed so the contact's class can be found while reading. The !!
            // throws if a null contact comes back.
            return AddRecipientNodeParams(
                parcel.readParcelable(AddRecipientNodeParams::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<AddRecipientNodeParams?> {
            return arrayOfNulls(size)
        }
    }
}
