/*
 * Bundles a scheduled transfer's contact, recipient, amount, frequency, next execution date and
 * its list of transactions into one Parcelable value. The list is flattened into the parcel as a
 * count followed by each transaction's own fields. Those fields are written through
 * ScheduledTransferTransactionModel.writeToParcel and read back through that class's CREATOR, so
 * the field orders in both classes must stay in step with this one.
 */
package de.lanrovo.payment.v2.stmanagement.domain.model

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.domain.models.MoneyModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.ContactModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.RecipientModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.TransferFrequency
import java.time.LocalDate

data class ScheduledTransferDetailModel(
    val id: String,
    val contact: ContactModel,
    val recipient: RecipientModel,
    val amount: MoneyModel,
    val frequency: TransferFrequency,
    val nextExecutionDate: LocalDate,
    val transactions: List<ScheduledTransferTransactionModel>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeParcelable(contact, flags)
        writeParcelable(recipient, flags)
        writeParcelable(amount, flags)
        writeString(frequency.name)
        writeSerializable(nextExecutionDate)
        // The size prefix tells the reader how many transaction records follow. Elements are
        // written inline rather than through writeParcelable, so no class name is stored for them
        // and the reader must already know their type.
        writeInt(transactions.size)
        transactions.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledTransferDetailModel> =
            object : Parcelable.Creator<ScheduledTransferDetailModel> {
                override fun createFromParcel(parcel: Parcel): ScheduledTransferDetailModel {
                    val id = parcel.readString()!!
                    val contact = parcel.readParcelable<ContactModel>(ScheduledTransferDetailModel::class.java.classLoader)!!
                    val recipient = parcel.readParcelable<RecipientModel>(ScheduledTransferDetailModel::class.java.classLoader)!!
                    val amount = parcel.readParcelable<MoneyModel>(ScheduledTransferDetailModel::class.java.classLoader)!!
                    val frequency = TransferFrequency.valueOf(parcel.readString()!!)
                    val nextExecutionDate = parcel.readSerializable() as LocalDate
                    // For an empty list the count is 0, repeat does nothing and an empty ArrayList
                    // is passed on. For a count of 3, three consecutive transaction records are
                    // consumed, which leaves the parcel positioned just after the last one.
                    val listSize = parcel.readInt()
                    val mutableList = ArrayList<ScheduledTransferTransactionModel>(listSize)
                    repeat(listSize) {
                        mutableList.add(ScheduledTransferTransactionModel.CREATOR.createFromParcel(parcel))
                    }
                    return ScheduledTransferDetailModel(id, contact, recipient, amount, frequency, nextExecutionDate, mutableList)
                }

                override fun newArray(size: Int) = arrayOfNulls<ScheduledTransferDetailModel>(size)
            }
    }
}
