/*
 * Bundles the figures for the insufficient-amount screen into a parcel and rebuilds them in the
 * order written: the shortfall, the intended send amount and the contact's name.
 */
package de.lanrovo.payment.v2.transfer.presentation.insufficientamount

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class InsufficientAmountScreenParams(
    val notEnoughAmount: BigDecimal,
    val sendAmount: BigDecimal,
    val contactName: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // BigDecimal goes through Java serialization, which keeps both unscaled value and scale,
        // so 10.50 comes back as 10.50 rather than 10.5.
        parcel.writeSerializable(notEnoughAmount)
        parcel.writeSerializable(sendAmount)
        parcel.writeString(contactName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsufficientAmountScreenParams> {
        override fun createFromParcel(parcel: Parcel): InsufficientAmountScreenParams {
            return InsufficientAmountScreenParams(
                notEnoughAmount = parcel.readSerializable() as BigDecimal,
                sendAmount = parcel.readSerializable() as BigDecimal,
                contactName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InsufficientAmountScreenParams?> {
            return arrayOfNulls(size)
        }
    }
}
