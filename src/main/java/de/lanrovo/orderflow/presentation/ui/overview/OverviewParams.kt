/*
 * Describes, as Parcelable parameter sets that can travel through Android bundles, which kind of
 * order an overview screen shows: a savings plan, an order sized by asset amount, by invested
 * amount, a limit order or a stop order. Assets, Amount and Limit each have a plain and a
 * leveraged variant, and the leveraged ones add leverage and position direction. Every branch
 * exposes orderType and orderMode, so callers can read them without matching on the subtype.
 */
package de.lanrovo.orderflow.presentation.ui.overview

import android.os.Parcelable
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.orderflow.domain.cfd.PositionDirection
import de.lanrovo.orderflow.domain.model.savingsplan.SavingsPlanInterval
import de.lanrovo.orderflow.domain.order.ExpiryType
import de.lanrovo.orderflow.presentation.ui.startdate.model.StartDateUiModel
import de.lanrovo.payment.publicapi.v2.domain.models.Payment
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

sealed class OverviewParams : Parcelable {

    @Parcelize
    data class SavingsPlan(
        val investAmount: BigDecimal,
        val interval: SavingsPlanInterval,
        val startDate: StartDateUiModel,
        val payment: Payment? = null,
        val savingsPlanId: String? = null,
        override val orderType: OrderType = OrderType.Buy,
        override val orderMode: OrderMode? = null
    ) : OverviewParams() {
        /**
         * True only when a savingsPlanId is passed, so a new plan, which keeps the null default,
         * is not treated as an edit.
         */
        val isEditing: Boolean
            get() = savingsPlanId != null
    }

    /**
     * This is not an OverviewParams itself; it records how an Assets order was sized, either as a
     * fixed amount or as a percentage of holdings.
     */
    sealed class QuickActionsParams : Parcelable {
        @Parcelize
        data class Amount(val amount: BigDecimal) : QuickActionsParams()

        @Parcelize
        data class PercentHoldings(val percentHoldings: BigDecimal) : QuickActionsParams()
    }

    sealed class Assets : OverviewParams() {

        /**
         * Null when the order did not come from a quick action, and Default uses null unless a
         * value is given.
         */
        abstract val quickActionsParams: QuickActionsParams?
        abstract val amount: BigDecimal

        @Parcelize
        data class Leveraged(
            override val amount: BigDecimal,
            override val orderType: OrderType,
            override val quickActionsParams: QuickActionsParams?,
            val leverage: BigDecimal,
            val positionDirection: PositionDirection,
        ) : Assets()

        @Parcelize
        data class Default(
            override val amount: BigDecimal,
            override val orderType: OrderType,
            override val quickActionsParams: QuickActionsParams? = null,
        ) : Assets()

        /**
         * Fixed here rather than taken from a constructor, so every Assets variant reports a
         * market order.
         */
        override val orderMode = OrderMode.MarketOrder
    }

    /**
     * Neither subclass passes a mode, so both Amount variants always get the MarketOrder default.
     */
    sealed class Amount(override val orderMode: OrderMode = OrderMode.MarketOrder) : OverviewParams() {
        abstract val investment: BigDecimal

        @Parcelize
        data class Leveraged(
            override val investment: BigDecimal,
            override val orderType: OrderType,
            val leverage: BigDecimal,
            val positionDirection: PositionDirection,
            val stopLossAmount: BigDecimal?,
            val takeProfitAmount: BigDecimal?,
        ) : Amount()

        @Parcelize
        data class Default(
            override val investment: BigDecimal,
            override val orderType: OrderType,
        ) : Amount()
    }

    /**
     * Both subclasses override orderMode with their own constructor parameter, so the value read
     * is the subclass's, which also defaults to LimitOrder but can be set per instance.
     */
    sealed class Limit(override val orderMode: OrderMode = OrderMode.LimitOrder) : OverviewParams() {
        abstract val askPrice: BigDecimal

        @Parcelize
        data class Default(
            override val orderType: OrderType,
            override val askPrice: BigDecimal,
            val shares: BigDecimal,
            val expiryTypeCode: ExpiryType,
            override val orderMode: OrderMode = OrderMode.LimitOrder
        ) : Limit()

        @Parcelize
        data class Leveraged(
            override val askPrice: BigDecimal,
            override val orderType: OrderType,
            val leverage: BigDecimal,
            val investment: BigDecimal,
            val positionDirection: PositionDirection,
            val stopLossAmount: BigDecimal?,
            val takeProfitAmount: BigDecimal?,
            override val orderMode: OrderMode = OrderMode.LimitOrder
        ) : Limit()
    }

    abstract val orderType: OrderType
    /**
     * Nullable because SavingsPlan defaults it to null, while the other branches always supply a
     * mode.
     */
    abstract val orderMode: OrderMode?

    @Parcelize
    data class Stop(
        override val orderType: OrderType,
        val askPrice: BigDecimal,
        val shares: BigDecimal,
        val expiryTypeCode: ExpiryType,
        override val orderMode: OrderMode = OrderMode.StopOrder
    ) : OverviewParams()
}
