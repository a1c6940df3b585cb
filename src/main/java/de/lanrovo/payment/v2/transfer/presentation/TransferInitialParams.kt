/*
 * Carries the starting values for a transfer screen through an Android parcel: available-balance
 * credentials, whether fractional amounts may be entered, the cash available and its currency. A
 * parcel holds no field names, so createFromParcel must read the fields in the same order
 * writeToParcel wrote them.
 */
package de.lanrovo.payment.v2.transfer.presentation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.v2.addmoney.domain.models.SelectedPaymentCredentials
import java.math.BigDecimal
import java.util.Currency
import kotlinx.parcelize.parcelableCreator

data class TransferInitialParams(
    val selectedPaymentCredentials: SelectedPaymentCredentials.AvailableBalance,
    val supportFractionalInput: Boolean,
    val availableCash: BigDecimal,
    val currency: Currency,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The credentials write themselves first, and the creator reads them back through
        // parcelableCreator, which must consume exactly these bytes before the next field is read.
        selectedPaymentCredentials.writeToParcel(parcel, flags)
        // Stored as 1 or 0; reading treats any non-zero value as true.
        parcel.writeInt(if (supportFractionalInput) 1 else 0)
        parcel.writeSerializable(availableCash)
        parcel.writeSerializable(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferInitialParams> {
        override fun createFromParcel(parcel: Parcel): TransferInitialParams {
            return TransferInitialParams(
                selectedPaymentCredentials = parcelableCreator<SelectedPaymentCredentials.AvailableBalance>().createFromParcel(parcel),
                supportFractionalInput = parcel.readInt() != 0,
                availableCash = parcel.readSerializable() as BigDecimal,
                currency = parcel.readSerializable() as Currency
            )
        }

        override fun newArray(size: Int): Array<TransferInitialParams?> {
            return arrayOfNulls(size)
        }
    }
}
