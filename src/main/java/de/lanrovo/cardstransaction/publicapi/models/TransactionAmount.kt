/*
 * Holds an amount and a currency code as strings, written to and read from a Parcel as two strings
 * in a fixed order.
 */
package de.lanrovo.cardstransaction.publicapi.models

import android.os.Parcel
import android.os.Parcelable

data class TransactionAmount(
    val amount: String,
    val currencyCode: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        dest.writeString(currencyCode)
    }

    class TransactionAmountCreator : Parcelable.Creator<TransactionAmount> {
        override fun createFromParcel(dest: Parcel) =
            TransactionAmount(dest.readString()!!, dest.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<TransactionAmount>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionAmount> = TransactionAmountCreator()
    }
}
