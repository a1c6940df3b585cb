/*
 * Carries the inputs for an order flow as one of four sealed variants: savings plan creation,
 * savings plan editing, a regular order, and a CFD order. All four share an instrument id, an
 * order type, an exchange and a crypto-terms flag. Each variant writes itself to an Android Parcel
 * by hand, and its CREATOR reads the fields back. The parcel holds no field names, so the write
 * sequence and the read sequence must stay identical within each variant. The base class derives
 * its CFD flag, exchange id and leveraged position id from whichever variant it is.
 */
package de.lanrovo.orderflow.domain

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.common.feature.models.TradeBy
import de.lanrovo.instrument.domain.model.InstrumentExchange
import de.lanrovo.instrument.domain.model.LeveragedPosition
import de.lanrovo.orderflow.domain.cfd.PositionDirection

/**
 * Subclasses override the open properties, so getters on this base type return the variant's own
 * values.
 */
sealed class OrderFlowParams(
    open val instrumentId: String,
    open val orderType: OrderType,
    open val exchange: InstrumentExchange,
    open val showCryptoTerms: Boolean,
    open val isSelectionMode: Boolean = false,
) : Parcelable {

    /**
     * True only for the CfdOrder variant, whatever its other fields hold.
     */
    val isCfd: Boolean
        get() = this is CfdOrder

    /**
     * Reads through the overridden exchange property, so it reflects the variant's exchange.
     */
    val exchangeId
        get() = exchange.exchangeId

    /**
     * Null for every non-CFD variant, and also for a CfdOrder whose position is null.
     */
    val leveragedPositionId
        get() = (this as? CfdOrder)?.position?.positionId

    /**
     * Creating a savings plan always passes OrderType.Buy, so callers cannot choose the order type
     * here.
     */
    data class SavingsPlanCreate(
        override val instrumentId: String,
        override val exchange: InstrumentExchange,
        override val showCryptoTerms: Boolean = false,
        override val isSelectionMode: Boolean = false,
        val isMarketOrderEnabled: Boolean = true,
    ) : OrderFlowParams(
        instrumentId = instrumentId,
        orderType = OrderType.Buy,
        exchange = exchange,
        showCryptoTerms = showCryptoTerms,
    ) {

        /**
         * Booleans go out as 1 or 0. The order is id, exchange, crypto flag, selection flag, then
         * market flag, and createFromParcel reads them back in that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(instrumentId)
            parcel.writeParcelable(exchange, flags)
            parcel.writeInt(if (showCryptoTerms) 1 else 0)
            parcel.writeInt(if (isSelectionMode) 1 else 0)
            parcel.writeInt(if (isMarketOrderEnabled) 1 else 0)
        }

        /**
         * Zero is the Parcelable bitmask for "no special objects such as file descriptors".
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavingsPlanCreate> =
                object : Parcelable.Creator<SavingsPlanCreate> {
                    // Each readInt() != 0 turns any nonzero value into true. The !! assertions
                    // throw if the parcel holds null where a value was expected.
                    override fun createFromParcel(parcel: Parcel): SavingsPlanCreate =
                        SavingsPlanCreate(
                            instrumentId = parcel.readString()!!,
                            exchange = parcel.readParcelable(SavingsPlanCreate::class.java.classLoader)!!,
                            showCryptoTerms = parcel.readInt() != 0,
                            isSelectionMode = parcel.readInt() != 0,
                            isMarketOrderEnabled = parcel.readInt() != 0
                        )

                    // Array slots start as null for the Parcelable framework to fill.
                    override fun newArray(size: Int) = arrayOfNulls<SavingsPlanCreate?>(size)
                }
        }
    }

    /**
     * Editing is also fixed to Buy, with crypto terms always off. The savingsPlanId is written
     * second, between the id and the exchange.
     */
    data class SavingsPlanEdit(
        override val instrumentId: String,
        val savingsPlanId: String,
        override val exchange: InstrumentExchange,
    ) : OrderFlowParams(
        instrumentId = instrumentId,
        orderType = OrderType.Buy,
        exchange = exchange,
        showCryptoTerms = false,
    ) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(instrumentId)
            // createFromParcel reads this string second. Swapping the order here would mix up the
            // instrument id and the plan id.
            parcel.writeString(savingsPlanId)
            parcel.writeParcelable(exchange, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavingsPlanEdit> =
                object : Parcelable.Creator<SavingsPlanEdit> {
                    override fun createFromParcel(parcel: Parcel): SavingsPlanEdit =
                        SavingsPlanEdit(
                            instrumentId = parcel.readString()!!,
                            savingsPlanId = parcel.readString()!!,
                            exchange = parcel.readParcelable(SavingsPlanEdit::class.java.classLoader)!!
                        )

                    override fun newArray(size: Int) = arrayOfNulls<SavingsPlanEdit?>(size)
                }
        }
    }


    /**
     * A regular order carries its type and mode as enums and may optionally carry a TradeBy.
     */
    data class Order(
        override val instrumentId: String,
        override val orderType: OrderType,
        val orderMode: OrderMode,
        override val exchange: InstrumentExchange,
        override val showCryptoTerms: Boolean = false,
        val tradeBy: TradeBy? = null,
        val isMarketOrderEnabled: Boolean = true,
    ) : OrderFlowParams(
        instrumentId = instrumentId,
        orderType = orderType,
        exchange = exchange,
        showCryptoTerms = showCryptoTerms
    ) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(instrumentId)
            // Enums travel by name. On read, valueOf throws IllegalArgumentException if the name
            // no longer matches a constant.
            parcel.writeString(orderType.name)
            parcel.writeString(orderMode.name)
            parcel.writeParcelable(exchange, flags)
            parcel.writeInt(if (showCryptoTerms) 1 else 0)
            // tradeBy may be null. writeParcelable then writes a null marker, so the read at 151
            // uses no !! and yields null again.
            parcel.writeParcelable(tradeBy, flags)
            parcel.writeInt(if (isMarketOrderEnabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Order> =
                object : Parcelable.Creator<Order> {
                    override fun createFromParcel(parcel: Parcel): Order =
                        Order(
                            instrumentId = parcel.readString()!!,
                            orderType = OrderType.valueOf(parcel.readString()!!),
                            orderMode = OrderMode.valueOf(parcel.readString()!!),
                            exchange = parcel.readParcelable(Order::class.java.classLoader)!!,
                            showCryptoTerms = parcel.readInt() != 0,
                            tradeBy = parcel.readParcelable(Order::class.java.classLoader),
                            isMarketOrderEnabled = parcel.readInt() != 0,
                        )

                    override fun newArray(size: Int) = arrayOfNulls<Order?>(size)
                }
        }
    }

    /**
     * The orderMode defaults to MarketOrder, and showCryptoTerms is always false for CFDs.
     */
    data class CfdOrder(
        override val instrumentId: String,
        override val orderType: OrderType,
        override val exchange: InstrumentExchange,
        val initialDirection: PositionDirection? = null,
        val orderMode: OrderMode = OrderMode.MarketOrder,
        val position: LeveragedPosition? = null,
        val tradeBy: TradeBy? = null,
    ) : OrderFlowParams(instrumentId = instrumentId, orderType = orderType, exchange = exchange, showCryptoTerms = false) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(instrumentId)
            parcel.writeString(orderType.name)
            parcel.writeParcelable(exchange,flags)
            // The nullable enum is encoded as a presence flag followed by the name. A null
            // direction writes just 0, and a set direction writes 1 plus its name, two values in
            // all.
            if (initialDirection == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(initialDirection.name)
            }
            parcel.writeString(orderMode.name)
            // position and tradeBy are both nullable and read back without !!.
            parcel.writeParcelable(position, flags)
            parcel.writeParcelable(tradeBy, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CfdOrder> =
                object : Parcelable.Creator<CfdOrder> {
                    override fun createFromParcel(parcel: Parcel): CfdOrder =
                        CfdOrder(
                            instrumentId = parcel.readString()!!,
                            orderType = OrderType.valueOf(parcel.readString()!!),
                            exchange = parcel.readParcelable(CfdOrder::class.java.classLoader)!!,
                            initialDirection = if (parcel.readInt() == 0) null else PositionDirection.valueOf(parcel.readString()!!),
                            orderMode = OrderMode.valueOf(parcel.readString()!!),
                            position = parcel.readParcelable(CfdOrder::class.java.classLoader),
                            tradeBy = parcel.readParcelable(CfdOrder::class.java.classLoader),
                        )

                    // Produces a null-filled array that the framework populates.
                    override fun newArray(size: Int) = arrayOfNulls<CfdOrder?>(size)
                }
        }
    }
}
