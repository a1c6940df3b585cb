/*
 * Carries the chosen payment credentials, amount, fees and optional terms link across Android
 * Parcel boundaries with hand-written parceling. Fields are written and read in one fixed
 * sequence, so writeToParcel and createFromParcel must change together.
 */
package de.lanrovo.payment.v2.addmoney.presentation.overview

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.v2.addmoney.domain.models.PaymentMethodFee
import de.lanrovo.payment.v2.addmoney.domain.models.SelectedPaymentCredentials
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

data class OverviewParams(
    val selectedPaymentCredentials: SelectedPaymentCredentials,
    val amount: BigDecimal,
    val fees: PaymentMethodFee,
    val termsOfServiceLink: String?,
) : Parcelable {

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(selectedPaymentCredentials, flags)
        parcel.writeSerializable(amount)
        // Writes the fee fields inline with no type header or null marker, so the reader must call
        // PaymentMethodFee's creator directly at this same position.
        fees.writeToParcel(parcel, flags)
        parcel.writeString(termsOfServiceLink)
    }

    companion object CREATOR : Parcelable.Creator<OverviewParams> {
        override fun createFromParcel(parcel: Parcel): OverviewParams = OverviewParams(
            parcel.readParcelable<SelectedPaymentCredentials>(OverviewParams::class.java.classLoader)!!,
            parcel.readSerializable() as BigDecimal,
            parcelableCreator<PaymentMethodFee>().createFromParcel(parcel),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<OverviewParams?> {
            return arrayOfNulls(size)
        }
    }
}
