/*
 * Holds the entered card number, expiry and CVV strings. It parcels them as three strings in that
 * order, and createFromParcel reads them back in the same order.
 */
package de.lanrovo.payment.v2.addmoney.domain.models

import android.os.Parcel
import android.os.Parcelable

data class CreditCardInput(
    val number: String,
    val expirationDate: String,
    val cvv: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        dest.writeString(expirationDate)
        dest.writeString(cvv)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardInput> = object : Parcelable.Creator<CreditCardInput> {
            // Each `!!` throws if the string was written as null. The constructor's non-null
            // fields rule that out for parcels produced by writeToParcel.
            override fun createFromParcel(source: Parcel) = CreditCardInput(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<CreditCardInput?> {
                return arrayOfNulls(size)
            }
        }
    }
}
