/*
 * Holds the amount and tax identification number passed to the validity step. Both are written and
 * read in the same order, amount then tin, so the two methods must change together.
 */
package de.lanrovo.tax.presentation.overview.validuntill

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class TaxExemptionOrderValidationArgs(
    val amount: BigDecimal,
    val tin: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(amount)
        parcel.writeString(tin)
    }

    companion object CREATOR : Parcelable.Creator<TaxExemptionOrderValidationArgs> {
        override fun createFromParcel(parcel: Parcel): TaxExemptionOrderValidationArgs {
            // A null amount or missing tin throws rather than yielding an args object.
            return TaxExemptionOrderValidationArgs(
                amount = parcel.readSerializable() as BigDecimal,
                tin = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TaxExemptionOrderValidationArgs?> {
            return arrayOfNulls(size)
        }
    }
}
