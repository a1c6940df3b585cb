/*
 * Carries one scheduled transfer across Android parcels by writing its fields in a fixed order and
 * reading them back in that same order. The nested contact and amount are written inline through
 * their own writeToParcel, and read back through their own CREATORs. The date goes through Java
 * serialization. The frequency is stored by enum name.
 */
package de.lanrovo.payment.publicapi.v2.scheduledtransfermanagement.domain.model

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.domain.models.MoneyModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.ContactModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.TransferFrequency
import java.time.LocalDate

data class ScheduledTransferModel(
    val id: String,
    val contact: ContactModel,
    val amount: MoneyModel,
    val nextExecutionDate: LocalDate,
    val frequency: TransferFrequency
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            // The contact is written without a class header, so createFromParcel must call
            // ContactModel.CREATOR at exactly this position.
            contact.writeToParcel(this, flags)
            amount.writeToParcel(this, flags)
            writeSerializable(nextExecutionDate)
            // The frequency is stored as its name, so TransferFrequency.valueOf on read throws if
            // that constant has been renamed or removed.
            writeString(frequency.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduledTransferModel> {
        override fun createFromParcel(parcel: Parcel): ScheduledTransferModel {
            // The arguments are evaluated top to bottom and mirror the write order, and each !!
            // throws if a string came back null.
            return ScheduledTransferModel(
                id = parcel.readString()!!,
                contact = ContactModel.CREATOR.createFromParcel(parcel),
                amount = MoneyModel.CREATOR.createFromParcel(parcel),
                nextExecutionDate = parcel.readSerializable() as LocalDate,
                frequency = TransferFrequency.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ScheduledTransferModel?> {
            return arrayOfNulls(size)
        }

    }
}
