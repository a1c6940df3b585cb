/*
 * Represents one transaction of a scheduled transfer: a timeline event id, a date and an amount.
 * ScheduledTransferDetailModel parcels it inline and calls writeToParcel and
 * CREATOR.createFromParcel directly for each list entry. This class's write and read order
 * (string, Serializable date, amount parcelable) therefore defines the record layout inside that
 * parent parcel.
 */
package de.lanrovo.payment.v2.stmanagement.domain.model

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.domain.models.MoneyModel
import java.time.LocalDate

data class ScheduledTransferTransactionModel(
    val timelineEventId: String,
    val date: LocalDate,
    val amount: MoneyModel,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(timelineEventId)
        writeSerializable(date)
        writeParcelable(amount, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledTransferTransactionModel> =
            object : Parcelable.Creator<ScheduledTransferTransactionModel> {
                // Reads must follow the exact order written. Any mismatch shifts every later read
                // in the same parcel, including the parent's following list entries.
                override fun createFromParcel(parcel: Parcel): ScheduledTransferTransactionModel {
                    val timelineEventId = parcel.readString()!!
                    val date = parcel.readSerializable() as LocalDate
                    val amount = parcel.readParcelable<MoneyModel>(ScheduledTransferTransactionModel::class.java.classLoader)!!
                    return ScheduledTransferTransactionModel(
                        timelineEventId = timelineEventId,
                        date = date,
                        amount = amount
                    )
                }

                override fun newArray(size: Int) =
                    arrayOfNulls<ScheduledTransferTransactionModel>(size)
            }
    }
}
