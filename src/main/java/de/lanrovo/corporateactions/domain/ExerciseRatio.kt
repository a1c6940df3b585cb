/*
 * Holds a ratio of rights to shares and scales a quantity by rights over shares to a whole number;
 * it parcels both values as serialized BigDecimals, rights first.
 */
package de.lanrovo.corporateactions.domain

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.RoundingMode

data class ExerciseRatio(
    val rights: BigDecimal,
    val shares: BigDecimal,
): Parcelable {

    fun totalExerciseRatio(additional: BigDecimal): BigDecimal {
        // Multiplies first, then divides to scale 0 with HALF_UP, so additional 7, rights 3 and
        // shares 2 give 21 / 2 = 10.5, which rounds to 11; shares of zero throws
        // ArithmeticException.
        return (additional * rights).divide(shares, 0, RoundingMode.HALF_UP)
    }

    companion object CREATOR : Parcelable.Creator<ExerciseRatio> {
        override fun createFromParcel(parcel: Parcel): ExerciseRatio {
            return ExerciseRatio(
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
            )
        }

        override fun newArray(size: Int): Array<ExerciseRatio?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(rights)
        parcel.writeSerializable(shares)
    }
}
