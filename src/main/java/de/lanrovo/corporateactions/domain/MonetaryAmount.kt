/*
 * Pairs a BigDecimal amount with a java.util.Currency and makes the pair Parcelable, writing both
 * as serialized values, amount first.
 */
package de.lanrovo.corporateactions.domain

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Currency

data class MonetaryAmount(
    val amount: BigDecimal,
    val currency: Currency,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<MonetaryAmount> {
        override fun createFromParcel(parcel: Parcel): MonetaryAmount {
            // The casts depend on that order; swapping the two write calls in writeToParcel would
            // make the first cast fail with a ClassCastException.
            return MonetaryAmount(
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as Currency
            )
        }

        override fun newArray(size: Int): Array<MonetaryAmount?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(amount)
        parcel.writeSerializable(currency)
    }
}
