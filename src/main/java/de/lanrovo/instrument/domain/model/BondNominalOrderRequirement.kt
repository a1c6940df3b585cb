/*
 * Holds the minimum nominal amount and the nominal step for a bond order, and makes the pair
 * Parcelable. writeToParcel stores both BigDecimals as Serializable, minimum first, and CREATOR
 * reads them back in that same order, so the writes and reads must always change together.
 */
package de.lanrovo.instrument.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class BondNominalOrderRequirement(
    val minNominalAmount: BigDecimal,
    val stepNominalAmount: BigDecimal,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(minNominalAmount)
        parcel.writeSerializable(stepNominalAmount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BondNominalOrderRequirement> {
            override fun createFromParcel(parcel: Parcel): BondNominalOrderRequirement {
                return BondNominalOrderRequirement(
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                )
            }

            override fun newArray(size: Int): Array<BondNominalOrderRequirement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
