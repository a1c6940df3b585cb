/*
 * Holds the parameters for the order amount screen as two Parcelable variants: Default for plain
 * orders, and Leveraged, which also carries investment, leverage and position direction. The
 * variants answer isPrice differently: Default works it out from the mode it is given, while
 * Leveraged returns a flag fixed at construction. Both write a 0/1 marker before the optional mode
 * name, so their creators know whether a string follows. Each creator must read its fields in
 * exactly the order writeToParcel wrote them.
 */
package de.lanrovo.orderflow.presentation.ui.amount

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.models.OrderSelectionMode
import de.lanrovo.orderflow.domain.cfd.PositionDirection
import java.math.BigDecimal

sealed class OrderFlowAmountParams : Parcelable {

    abstract val orderSelectionMode: OrderSelectionMode?
    abstract val initialAmount: BigDecimal?

    abstract fun isPrice(mode: OrderSelectionMode): Boolean

    data class Default(
        override val orderSelectionMode: OrderSelectionMode? = null,
        override val initialAmount: BigDecimal? = null,
    ) : OrderFlowAmountParams() {

        override fun isPrice(mode: OrderSelectionMode): Boolean {
            // Only limit and stop modes count as price entries. For example, LimitOrder gives true
            // and any other mode gives false.
            return mode == OrderSelectionMode.LimitOrder || mode == OrderSelectionMode.StopOrder
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The marker comes before the name so the reader can tell an absent mode from the next
            // field.
            if (orderSelectionMode != null) {
                parcel.writeInt(1)
                parcel.writeString(orderSelectionMode?.name)
            } else {
                parcel.writeInt(0)
            }
            // A null initialAmount is written as null, and the creator casts it back to
            // BigDecimal?.
            parcel.writeSerializable(initialAmount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Default> = DefaultCreator()
        }

        class DefaultCreator : Parcelable.Creator<Default> {
            override fun createFromParcel(parcel: Parcel): Default {
                return Default(
                    orderSelectionMode = if (parcel.readInt() == 0) {
                        null
                    } else {
                        OrderSelectionMode.valueOf(
                            parcel.readString()!!
                        )
                    },
                    initialAmount = parcel.readSerializable() as BigDecimal?,
                )
            }

            override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
        }
    }

    data class Leveraged(
        override val orderSelectionMode: OrderSelectionMode? = null,
        override val initialAmount: BigDecimal? = null,
        val investment: BigDecimal?,
        val leverage: BigDecimal,
        val positionDirection: PositionDirection,
        val isPrice: Boolean = false,
    ) : OrderFlowAmountParams() {

        /**
         * The mode argument is ignored; the answer is the stored flag, which defaults to false.
         */
        override fun isPrice(mode: OrderSelectionMode): Boolean {
            return isPrice
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (orderSelectionMode != null) {
                parcel.writeInt(1)
                parcel.writeString(orderSelectionMode?.name)
            } else {
                parcel.writeInt(0)
            }
            // The first two fields use the same layout as Default, and the leveraged-only fields
            // follow them.
            parcel.writeSerializable(initialAmount)
            parcel.writeSerializable(investment)
            parcel.writeSerializable(leverage)
            parcel.writeString(positionDirection.name)
            // The Boolean is written as 1 or 0, and the creator treats any non-zero value as true.
            parcel.writeInt(if (isPrice) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Leveraged> = LeveragedCreator()
        }

        class LeveragedCreator : Parcelable.Creator<Leveraged> {
            override fun createFromParcel(parcel: Parcel): Leveraged {
                return Leveraged(
                    orderSelectionMode = if (parcel.readInt() == 0) {
                        null
                    } else {
                        OrderSelectionMode.valueOf(
                            parcel.readString()!!
                        )
                    },
                    initialAmount = parcel.readSerializable() as BigDecimal?,
                    investment = parcel.readSerializable() as BigDecimal?,
                    leverage = parcel.readSerializable() as BigDecimal,
                    positionDirection = PositionDirection.valueOf(parcel.readString()!!),
                    isPrice = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Leveraged?> = arrayOfNulls(size)
        }
    }
}
