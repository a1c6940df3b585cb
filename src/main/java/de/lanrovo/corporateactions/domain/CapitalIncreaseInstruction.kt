/*
 * Records a holder's answer to a capital increase: the chosen option and optional exercise,
 * oversubscribe and trade amounts. It is Parcelable, so writeToParcel and InstructionCreator must
 * keep the same field order: option name, then exercise, oversubscribe and trade.
 */
package de.lanrovo.corporateactions.domain

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class CapitalIncreaseInstruction(
    val option: CapitalIncreaseOption,
    val exercise: BigDecimal?,
    val oversubscribe: BigDecimal?,
    val trade: BigDecimal?
) : Parcelable {
    /**
     * Null amounts count as zero, so exercise 10, oversubscribe null and trade 2.5 give 12.5, and
     * all null gives zero.
     */
    fun totalShares(): BigDecimal {
        return (exercise ?: BigDecimal.ZERO)
            .plus(oversubscribe ?: BigDecimal.ZERO)
            .plus(trade ?: BigDecimal.ZERO)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the enum name so createFromParcel can restore it with valueOf; a null amount is
        // written and read back as null.
        parcel.writeString(option.name)
        parcel.writeSerializable(exercise)
        parcel.writeSerializable(oversubscribe)
        parcel.writeSerializable(trade)
    }

    class InstructionCreator : Parcelable.Creator<CapitalIncreaseInstruction> {
        override fun createFromParcel(parcel: Parcel): CapitalIncreaseInstruction {
            return CapitalIncreaseInstruction(
                option = CapitalIncreaseOption.valueOf(parcel.readString()!!),
                exercise = parcel.readSerializable() as BigDecimal?,
                oversubscribe = parcel.readSerializable() as BigDecimal?,
                trade = parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<CapitalIncreaseInstruction?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CapitalIncreaseInstruction> = InstructionCreator()
    }
}
