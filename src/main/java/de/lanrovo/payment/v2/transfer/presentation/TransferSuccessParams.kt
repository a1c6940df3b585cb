/*
 * Holds what a transfer success screen shows: the amount, its currency, the recipient's name and
 * whether the transfer was scheduled. The values are written to a parcel and rebuilt in the same
 * field order.
 */
package de.lanrovo.payment.v2.transfer.presentation

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Currency

data class TransferSuccessParams(
    val amount: BigDecimal,
    val currency: Currency,
    val recipientName: String,
    val isScheduledTransfer: Boolean = false,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(amount)
        parcel.writeSerializable(currency)
        parcel.writeString(recipientName)
        parcel.writeInt(if (isScheduledTransfer) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferSuccessParams> {
        override fun createFromParcel(parcel: Parcel): TransferSuccessParams {
            // The !! on readString holds because writeToParcel writes the non-null recipientName
            // at this position; a parcel written in a different order would throw here or give
            // wrong casts.
            return TransferSuccessParams(
                amount = parcel.readSerializable() as BigDecimal,
                currency = parcel.readSerializable() as Currency,
                recipientName = parcel.readString()!!,
                isScheduledTransfer = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TransferSuccessParams?> {
            return arrayOfNulls(size)
        }
    }
}
