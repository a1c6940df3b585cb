/*
 * Holds one leveraged position and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and ParcelCreator, exposed through CREATOR,
 * reads them back in that same order, so the two must change together. investedAmount is worked
 * out again on each read from size, price and leverage.
 */
package de.lanrovo.instrument.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency

data class LeveragedPosition(
    val positionId: String,
    val exchangeId: String,
    val underlyingInstrumentId: String,
    val underlyingSize: BigDecimal,
    val underlyingExecutionPrice: BigDecimal,
    val currency: Currency, // ISO 4217 - 3 letter currency code
    val accruedFinancingCosts: BigDecimal,
    val accruedFinancingCostsCurrency: Currency?,
    val leverage: BigDecimal,
    val direction: Direction
) : Parcelable {

    enum class Direction {
        Long,
        Short
    }

    /**
     * Size times price divided by leverage, cut to 8 decimals toward zero and then stripped, so 10
     * × 50 / 5 gives 100.00000000, returned as 1E+2. A zero leverage throws ArithmeticException.
     */
    val investedAmount: BigDecimal
        get() = underlyingSize.multiply(underlyingExecutionPrice)
            .divide(leverage, 8, RoundingMode.DOWN)
            .stripTrailingZeros()

    class ParcelCreator : Parcelable.Creator<LeveragedPosition> {
        // Reads in writeToParcel's order; a null string fails on !!, and an unknown direction name
        // makes valueOf throw.
        override fun createFromParcel(parcel: Parcel): LeveragedPosition =
            LeveragedPosition(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as Currency,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as Currency?,
                parcel.readSerializable() as BigDecimal,
                Direction.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<LeveragedPosition?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeString(positionId)
        parcel.writeString(exchangeId)
        parcel.writeString(underlyingInstrumentId)
        parcel.writeSerializable(underlyingSize)
        parcel.writeSerializable(underlyingExecutionPrice)
        parcel.writeSerializable(currency)
        parcel.writeSerializable(accruedFinancingCosts)
        parcel.writeSerializable(accruedFinancingCostsCurrency)
        parcel.writeSerializable(leverage)
        // Direction is stored by constant name, so renaming Long or Short breaks reading parcels
        // written before the rename.
        parcel.writeString(direction.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeveragedPosition> = ParcelCreator()
    }
}
