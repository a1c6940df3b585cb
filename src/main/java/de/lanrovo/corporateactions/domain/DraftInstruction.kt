/*
 * Holds one instruction as an enum category, an enum option and three optional share quantities,
 * and carries it across Android parcels. writeToParcel and CREATOR must stay in step: the two enum
 * names go first, then exercise, oversubscribe and trade as serialized values, nulls included.
 */
package de.lanrovo.corporateactions.domain

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class DraftInstruction(
    val category: CapitalIncreaseCategory,
    val option: CapitalIncreaseOption,
    val exercise: BigDecimal? = null,
    val oversubscribe: BigDecimal? = null,
    val trade: BigDecimal? = null,
): Parcelable {

    /**
     * Missing quantities count as zero, so exercise 10, oversubscribe null and trade 5 give 15,
     * and all three null give 0.
     */
    fun totalShares(): BigDecimal {
        return (exercise ?: BigDecimal.ZERO) + (oversubscribe ?: BigDecimal.ZERO) + (trade ?: BigDecimal.ZERO)
    }

    companion object CREATOR : Parcelable.Creator<DraftInstruction> {
        override fun createFromParcel(parcel: Parcel): DraftInstruction {
            // valueOf throws if the stored name matches no current enum constant, and
            // readString()!! throws if the parcel holds null there.
            return DraftInstruction(
                category = CapitalIncreaseCategory.valueOf(parcel.readString()!!),
                option = CapitalIncreaseOption.valueOf(parcel.readString()!!),
                exercise = parcel.readSerializable() as BigDecimal?,
                oversubscribe = parcel.readSerializable() as BigDecimal?,
                trade = parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<DraftInstruction?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category.name)
        parcel.writeString(option.name)
        parcel.writeSerializable(exercise)
        parcel.writeSerializable(oversubscribe)
        parcel.writeSerializable(trade)
    }
}
