/*
 * Moves the data for editing a scheduled transfer (identifier, next execution date, frequency,
 * amount, currency, optional description and a contextual flag) through Android's Parcel
 * mechanism. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order
 * and with matching types, or reading back fails.
 */
package de.lanrovo.payment.v2.stmanagement.presentation.editschedule

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.TransferFrequency
import java.math.BigDecimal
import java.time.LocalDate
import java.util.Currency

data class EditScheduleTransferScreenParams(
    val transferId: String,
    val nextExecutionDate: LocalDate,
    val frequency: TransferFrequency,
    val amount: BigDecimal,
    val currency: Currency,
    val description: String?,
    val isContextual: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transferId)
        parcel.writeSerializable(nextExecutionDate)
        // The frequency is stored as its enum name and restored with valueOf, so a name not in
        // TransferFrequency throws IllegalArgumentException.
        parcel.writeString(frequency.name)
        parcel.writeSerializable(amount)
        parcel.writeSerializable(currency)
        parcel.writeString(description)
        // The flag is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isContextual) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EditScheduleTransferScreenParams> {
        /**
         * readString()!! throws if the stored id is null; description is the only field allowed to
         * be null.
         */
        override fun createFromParcel(parcel: Parcel): EditScheduleTransferScreenParams =
            EditScheduleTransferScreenParams(
                transferId = parcel.readString()!!,
                nextExecutionDate = parcel.readSerializable() as LocalDate,
                frequency = TransferFrequency.valueOf(parcel.readString()!!),
                amount = parcel.readSerializable() as BigDecimal,
                currency = parcel.readSerializable() as Currency,
                description = parcel.readString(),
                isContextual = parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<EditScheduleTransferScreenParams?> =
            arrayOfNulls(size)
    }
}
