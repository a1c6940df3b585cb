/*
 * Passes a contact, a recipient and a result flag to the recipient profile screen as an Android
 * Parcelable. writeToParcel writes the two models and then the flag as an int, and ParamsCreator
 * reads them back in that same order, so both sides must change together.
 */
package de.lanrovo.payment.v2.contact.recipient

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.ContactModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.RecipientModel

data class RecipientProfileScreenParams(
    val contact: ContactModel,
    val recipient: RecipientModel,
    val forResult: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(contact, flags)
        out.writeParcelable(recipient, flags)
        // Writes true as 1 and false as 0; reading treats any nonzero int as true.
        out.writeInt(if (forResult) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipientProfileScreenParams> = ParamsCreator()
    }

    class ParamsCreator : Parcelable.Creator<RecipientProfileScreenParams> {
        override fun createFromParcel(parcel: Parcel): RecipientProfileScreenParams {
            // The models are read with this class's own class loader, and !! throws if either read
            // returns null.
            return RecipientProfileScreenParams(
                parcel.readParcelable(
                    RecipientProfileScreenParams::class.java.classLoader
                )!!,
                parcel.readParcelable(RecipientProfileScreenParams::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RecipientProfileScreenParams?> {
            return arrayOfNulls(size)
        }
    }
}
