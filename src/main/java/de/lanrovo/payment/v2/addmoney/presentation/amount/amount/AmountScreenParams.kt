/*
 * Carries the amount screen's inputs through a Parcel so they can cross Android component or
 * process boundaries. writeToParcel writes seven values in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so adding or reordering a field
 * means changing both together. Booleans are stored as ints, and the two optional amounts are
 * stored as serializable values that may be null.
 */
package de.lanrovo.payment.v2.addmoney.presentation.amount.amount

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.v2.addmoney.domain.models.SelectedPaymentCredentials
import java.math.BigDecimal

data class AmountScreenParams(
    val selectedPaymentCredentials: SelectedPaymentCredentials,
    val termsOfServiceLink: String?,
    val feeFetchingRequired: Boolean,
    val supportFractionalInput: Boolean,
    val availableCash: BigDecimal? = null,
    val shouldDisplayBackButton: Boolean = false,
    val requiredAmount: BigDecimal? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AmountScreenParams> {
            // Each read matches the write at the same position. A nonzero int decodes to true, so
            // the 1 written for true reads back as true. A null credentials parcelable fails the
            // non-null assertion with an exception instead of producing a partial object.
            override fun createFromParcel(parcel: Parcel) = AmountScreenParams(
                parcel.readParcelable(AmountScreenParams::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt() != 0,
                parcel.readSerializable() as BigDecimal?
            )

            override fun newArray(size: Int) = arrayOfNulls<AmountScreenParams?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(selectedPaymentCredentials, flags)
        parcel.writeString(termsOfServiceLink)
        parcel.writeInt(if (feeFetchingRequired) 1 else 0)
        parcel.writeInt(if (supportFractionalInput) 1 else 0)
        // A null availableCash or requiredAmount is written as a null serializable and read back
        // as null, so the default values survive the round trip.
        parcel.writeSerializable(availableCash)
        parcel.writeInt(if (shouldDisplayBackButton) 1 else 0)
        parcel.writeSerializable(requiredAmount)
    }
}
