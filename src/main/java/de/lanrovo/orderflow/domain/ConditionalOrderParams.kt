/*
 * Moves the parameters of a conditional order between Android components through hand-written
 * Parcelable code. writeToParcel and the nested creator have to handle the same fields in the same
 * order. Enums travel as their constant names and decimals as Serializable values.
 */
package de.lanrovo.orderflow.domain

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.instrument.navigation.OrderCondition
import de.lanrovo.orderflow.domain.cfd.PositionDirection
import java.math.BigDecimal

data class ConditionalOrderParams(
    val condition: OrderCondition,
    val investment: BigDecimal,
    val leverage: BigDecimal,
    val positionDirection: PositionDirection,
    val selectedConditionAmount: BigDecimal? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its name, so createFromParcel restores it with valueOf, which
        // throws if no constant has that name.
        parcel.writeString(condition.name)
        parcel.writeSerializable(investment)
        parcel.writeSerializable(leverage)
        parcel.writeString(positionDirection.name)
        // Null is written as well, and the reader casts back to BigDecimal?, so a missing amount
        // comes back as null.
        parcel.writeSerializable(selectedConditionAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConditionalOrderParams> = ConditionalOrderParamsCreator()
    }

    class ConditionalOrderParamsCreator : Parcelable.Creator<ConditionalOrderParams> {
        override fun createFromParcel(parcel: Parcel): ConditionalOrderParams {
            return ConditionalOrderParams(
                condition = OrderCondition.valueOf(parcel.readString()!!),
                investment = parcel.readSerializable() as BigDecimal,
                leverage = parcel.readSerializable() as BigDecimal,
                positionDirection = PositionDirection.valueOf(parcel.readString()!!),
                selectedConditionAmount = parcel.readSerializable() as BigDecimal?,
            )
        }

        override fun newArray(size: Int): Array<ConditionalOrderParams?> = arrayOfNulls(size)
    }
}
