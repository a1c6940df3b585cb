/*
 * Packs the credit card info screen's inputs into a Parcel and rebuilds them. writeToParcel and
 * CREATOR.createFromParcel handle five values in the same order. The optional card input has no
 * null marker of its own, so a 0 or 1 presence int is written before it and tells the reader
 * whether its fields follow.
 */
package de.lanrovo.payment.v2.addmoney.presentation.creditcardinfo

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.domain.models.CustomerData
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentMethod
import de.lanrovo.payment.v2.addmoney.domain.models.CreditCardInput

data class CreditCardInfoParams(
    val customerData: CustomerData,
    val termsOfServiceLink: String?,
    val limits: PaymentMethod.Limits,
    val newCreditCardInput: CreditCardInput?,
    val isModal: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditCardInfoParams> {
            // Both parcelables are asserted non-null, so a parcel missing either one throws
            // instead of yielding params. The card input is rebuilt through its own CREATOR, which
            // matches the bare writeToParcel call below.
            override fun createFromParcel(parcel: Parcel) = CreditCardInfoParams(
                parcel.readParcelable(CreditCardInfoParams::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readParcelable(CreditCardInfoParams::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else CreditCardInput.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<CreditCardInfoParams?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(customerData, flags)
        parcel.writeString(termsOfServiceLink)
        parcel.writeParcelable(limits, flags)
        // Presence flag precedes the optional card input
        if (newCreditCardInput == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The card fields are written inline with no class name, so this slot can only be read
            // by calling CreditCardInput.CREATOR directly, as createFromParcel does.
            newCreditCardInput.writeToParcel(parcel, flags)
        }
        // isModal comes after the variable-length card input, so it is read correctly only if that
        // input reads back exactly what it wrote.
        parcel.writeInt(if (isModal) 1 else 0)
    }
}
