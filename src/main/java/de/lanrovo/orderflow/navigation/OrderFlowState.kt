/*
 * Holds an order flow's starting params and the choices the user has made so far, as a Parcelable
 * that can be written to and restored from a Parcel. Selections is a sealed hierarchy with one
 * branch per order kind: CFD market amount, CFD limit, limit, stop and savings plan. Each branch
 * turns its collected choices into the params of the next screen through toOrderFlowParams. Each
 * branch also writes itself field by field, and its CREATOR reads the fields back in the same
 * order. When no selections are given, a private factory derives the first one from the params.
 */
package de.lanrovo.orderflow.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.models.OrderSelectionMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.common.tooling.kotlinextensions.isNotEqualTo
import de.lanrovo.orderflow.domain.OrderFlowParams
import de.lanrovo.orderflow.domain.cfd.CfdDirectionMapper
import de.lanrovo.orderflow.domain.cfd.PositionDirection
import de.lanrovo.orderflow.domain.model.savingsplan.SavingsPlanInterval
import de.lanrovo.orderflow.domain.order.ExpiryType
import de.lanrovo.orderflow.presentation.ui.amount.OrderFlowAmountParams
import de.lanrovo.orderflow.presentation.ui.overview.OverviewParams
import de.lanrovo.orderflow.presentation.ui.startdate.model.StartDateUiModel
import de.lanrovo.payment.publicapi.v2.domain.models.Payment
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

/**
 * The selections default is evaluated only when the caller omits the argument. Passing null
 * explicitly keeps null. The parcel creator always passes selections, so a restored state never
 * re-derives them from params.
 */
data class OrderFlowState(
    val params: OrderFlowParams,
    val selections: Selections? = selectionFactory.initialSelection(params),
) : Parcelable {
    /**
     * Each subclass implements Parcelable by hand and has its own CREATOR. The outer
     * writeParcelable records the concrete class, so readParcelable can find the matching CREATOR.
     */
    sealed class Selections : Parcelable {
        /**
         * Fields shared by both CFD selection kinds. Leverage and direction are always known,
         * while the amounts stay null until the user enters them.
         */
        sealed class Cfd : Selections() {
            abstract val takeProfitAmount: BigDecimal?

            abstract val stopLossAmount: BigDecimal?

            abstract val investment: BigDecimal?

            abstract val positionDirection: PositionDirection

            abstract val leverage: BigDecimal

            /**
             * Tells whether an entered investment differs from the stored one, using the
             * isNotEqualTo extension.
             */
            fun hasInputChanged(input: BigDecimal): Boolean {
                return investment.isNotEqualTo(input)
            }

            data class Amount(
                override val positionDirection: PositionDirection,
                override val leverage: BigDecimal,
                override val takeProfitAmount: BigDecimal? = null,
                override val stopLossAmount: BigDecimal? = null,
                override val investment: BigDecimal? = null,
            ) : Cfd() {
                /**
                 * Passes the market-amount mode with direction, leverage and investment. Take
                 * profit and stop loss are not carried into the amount params.
                 */
                fun toOrderFlowParams(): OrderFlowAmountParams.Leveraged {
                    return OrderFlowAmountParams.Leveraged(
                        orderSelectionMode = OrderSelectionMode.MarketOrderAmount,
                        leverage = leverage,
                        positionDirection = positionDirection,
                        investment = investment,
                    )
                }

                override fun describeContents(): Int = 0

                override fun writeToParcel(
                    parcel: Parcel,
                    flags: Int,
                ) {
                    // The write order must match the positional reads in createFromParcel.
                    // Direction is stored by enum name and restored with valueOf, so renaming a
                    // constant makes older parcels unreadable.
                    parcel.writeString(positionDirection.name)
                    // Leverage is read back with a non-null cast. The three nullable amounts may
                    // be null, which writeSerializable carries and the BigDecimal? casts accept.
                    parcel.writeSerializable(leverage)
                    parcel.writeSerializable(takeProfitAmount)
                    parcel.writeSerializable(stopLossAmount)
                    parcel.writeSerializable(investment)
                }

                companion object {
                    @Suppress("unused", "UNCHECKED_CAST")
                    @JvmField
                    val CREATOR =
                        object : Parcelable.Creator<Amount> {
                            // Reads must run in exactly the writer's order: direction, leverage,
                            // take profit, stop loss, investment.
                            override fun createFromParcel(parcel: Parcel): Amount {
                                return Amount(
                                    PositionDirection.valueOf(parcel.readString()!!),
                                    parcel.readSerializable() as BigDecimal,
                                    parcel.readSerializable() as BigDecimal?,
                                    parcel.readSerializable() as BigDecimal?,
                                    parcel.readSerializable() as BigDecimal?,
                                )
                            }

                            override fun newArray(size: Int): Array<Amount?> {
                                return arrayOfNulls(size)
                            }
                        }
                }
            }

            /**
             * In this CFD limit variant, amount is the first field written and is required.
             * toOrderFlowParams hands it on as the initial amount.
             */
            data class Limit(
                val amount: BigDecimal,
                override val positionDirection: PositionDirection,
                override val leverage: BigDecimal,
                val askPrice: BigDecimal? = null,
                override val takeProfitAmount: BigDecimal? = null,
                override val stopLossAmount: BigDecimal? = null,
                override val investment: BigDecimal? = null,
            ) : Cfd() {

                /**
                 * Sends amount as initialAmount with isPrice = true, under the limit-order mode.
                 */
                fun toOrderFlowParams(): OrderFlowAmountParams.Leveraged {
                    return OrderFlowAmountParams.Leveraged(
                        orderSelectionMode = OrderSelectionMode.LimitOrder,
                        leverage = leverage,
                        initialAmount = amount,
                        positionDirection = positionDirection,
                        isPrice = true,
                        investment = investment,
                    )
                }

                override fun describeContents(): Int = 0

                override fun writeToParcel(
                    parcel: Parcel,
                    flags: Int,
                ) {
                    // This layout starts with amount, unlike Amount, which starts with direction.
                    // Each CREATOR must mirror only its own writer.
                    parcel.writeSerializable(amount)
                    parcel.writeString(positionDirection.name)
                    parcel.writeSerializable(leverage)
                    parcel.writeSerializable(askPrice)
                    parcel.writeSerializable(takeProfitAmount)
                    parcel.writeSerializable(stopLossAmount)
                    parcel.writeSerializable(investment)
                }

                companion object {
                    @Suppress("unused", "UNCHECKED_CAST")
                    @JvmField
                    val CREATOR =
                        object : Parcelable.Creator<Limit> {
                            // Kotlin evaluates named arguments in the order they are written at
                            // the call site. That keeps the reads in the same order as
                            // writeToParcel.
                            override fun createFromParcel(parcel: Parcel): Limit {
                                return Limit(
                                    amount = parcel.readSerializable() as BigDecimal,
                                    positionDirection = PositionDirection.valueOf(parcel.readString()!!),
                                    leverage = parcel.readSerializable() as BigDecimal,
                                    askPrice = parcel.readSerializable() as BigDecimal?,
                                    takeProfitAmount = parcel.readSerializable() as BigDecimal?,
                                    stopLossAmount = parcel.readSerializable() as BigDecimal?,
                                    investment = parcel.readSerializable() as BigDecimal?,
                                )
                            }

                            override fun newArray(size: Int): Array<Limit?> {
                                return arrayOfNulls(size)
                            }
                        }
                }
            }
        }

        /**
         * Non-CFD limit choice. toOrderFlowParams throws IllegalStateException("Not set") unless
         * both shares and expiryTypeCode have been chosen, so it belongs after those steps.
         */
        data class Limit(
            val orderType: OrderType,
            val askPrice: BigDecimal,
            val shares: BigDecimal? = null,
            val expiryTypeCode: ExpiryType? = null,
        ) : Selections() {
            fun toOrderFlowParams(): OverviewParams {
                return OverviewParams.Limit.Default(
                    orderType = orderType,
                    askPrice = askPrice,
                    shares = shares ?: error("Not set"),
                    expiryTypeCode = expiryTypeCode ?: error("Not set"),
                )
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                // orderType is stored by name. askPrice is required, and shares may be null inside
                // writeSerializable.
                parcel.writeString(orderType.name)
                parcel.writeSerializable(askPrice)
                parcel.writeSerializable(shares)
                // A leading flag marks whether the expiry type is present
                if (expiryTypeCode == null) {
                    // With no expiry, only the 0 flag is written and no string follows, matching
                    // the reader that skips readString on 0.
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(expiryTypeCode.name)
                }
            }

            companion object {
                @Suppress("unused", "UNCHECKED_CAST")
                @JvmField
                val CREATOR =
                    object : Parcelable.Creator<Limit> {
                        override fun createFromParcel(parcel: Parcel): Limit {
                            return Limit(
                                OrderType.valueOf(parcel.readString()!!),
                                parcel.readSerializable() as BigDecimal,
                                parcel.readSerializable() as BigDecimal?,
                                if (parcel.readInt() == 0) null else ExpiryType.valueOf(parcel.readString()!!),
                            )
                        }

                        override fun newArray(size: Int): Array<Limit?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        /**
         * Every field starts as null and is filled in as the plan steps go on. toOrderFlowParams
         * needs investAmount, interval and startDate, but payment may stay null.
         */
        data class SavingsPlan(
            val investAmount: BigDecimal? = null,
            val interval: SavingsPlanInterval? = null,
            val startDate: StartDateUiModel? = null,
            val payment: Payment? = null,
        ) : Selections() {
            /**
             * The savingsPlanId is passed through unchanged and is null by default. A missing
             * required field throws IllegalStateException("Not set").
             */
            fun toOrderFlowParams(savingsPlanId: String? = null): OverviewParams.SavingsPlan {
                return OverviewParams.SavingsPlan(
                    investAmount = investAmount ?: error("Not set"),
                    interval = interval ?: error("Not set"),
                    startDate = startDate ?: error("Not set"),
                    payment = payment,
                    savingsPlanId = savingsPlanId,
                )
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                // Example with interval null and startDate set: investAmount, then 0, then 1, then
                // startDate's own fields, then payment.
                parcel.writeSerializable(investAmount)
                if (interval == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(interval.name)
                }
                if (startDate == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // startDate writes its fields inline with no class name. The reader therefore
                    // builds it straight from StartDateUiModel's creator instead of using
                    // readParcelable.
                    startDate.writeToParcel(parcel, flags)
                }
                // Payment goes through writeParcelable, which records its class, so it is read
                // back with readParcelable and a class loader.
                parcel.writeParcelable(payment, flags)
            }

            companion object {
                @Suppress("unused", "UNCHECKED_CAST")
                @JvmField
                val CREATOR =
                    object : Parcelable.Creator<SavingsPlan> {
                        override fun createFromParcel(parcel: Parcel): SavingsPlan {
                            return SavingsPlan(
                                parcel.readSerializable() as BigDecimal?,
                                if (parcel.readInt() == 0) null else SavingsPlanInterval.valueOf(parcel.readString()!!),
                                if (parcel.readInt() != 0) parcelableCreator<StartDateUiModel>().createFromParcel(parcel) else null,
                                parcel.readParcelable(SavingsPlan::class.java.classLoader),
                            )
                        }

                        override fun newArray(size: Int): Array<SavingsPlan?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        /**
         * Stop choice with the same fields and parcel layout as Limit. It differs only in
         * producing OverviewParams.Stop, and the class name recorded by the outer writeParcelable
         * keeps the two apart.
         */
        data class Stop(
            val orderType: OrderType,
            val askPrice: BigDecimal,
            val shares: BigDecimal? = null,
            val expiryTypeCode: ExpiryType? = null,
        ) : Selections() {
            override fun describeContents(): Int = 0

            /**
             * Like Limit, this throws IllegalStateException("Not set") when shares or
             * expiryTypeCode is still null.
             */
            fun toOrderFlowParams(): OverviewParams {
                return OverviewParams.Stop(
                    orderType = orderType,
                    askPrice = askPrice,
                    shares = shares ?: error("Not set"),
                    expiryTypeCode = expiryTypeCode ?: error("Not set"),
                )
            }

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                // The field order and the expiry flag match Limit exactly. A change here must be
                // mirrored in Stop's CREATOR.
                parcel.writeString(orderType.name)
                parcel.writeSerializable(askPrice)
                parcel.writeSerializable(shares)
                if (expiryTypeCode == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(expiryTypeCode.name)
                }
            }

            companion object {
                @Suppress("unused", "UNCHECKED_CAST")
                @JvmField
                val CREATOR =
                    object : Parcelable.Creator<Stop> {
                        override fun createFromParcel(parcel: Parcel): Stop {
                            // The reads follow the writer: name, askPrice, shares, flag, then the
                            // optional expiry name.
                            return Stop(
                                OrderType.valueOf(parcel.readString()!!),
                                parcel.readSerializable() as BigDecimal,
                                parcel.readSerializable() as BigDecimal?,
                                if (parcel.readInt() == 0) null else ExpiryType.valueOf(parcel.readString()!!),
                            )
                        }

                        override fun newArray(size: Int): Array<Stop?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Params are written first and selections second, the order the creator reads them. A null
        // selections value goes in as writeParcelable's null marker.
        parcel.writeParcelable(params, flags)
        parcel.writeParcelable(selections, flags)
    }

    /**
     * CFD orders with an existing position start with a market-amount selection. Every other case
     * starts with no selection.
     */
    private class SelectionFactory {
        fun initialSelection(orderFlowParams: OrderFlowParams): Selections? {
            return when (orderFlowParams) {
                // Any params that are not a CfdOrder get null.
                !is OrderFlowParams.CfdOrder -> {
                    null
                }

                else -> {
                    // Without a position, let yields null. With one, the position's direction is
                    // mapped through CfdDirectionMapper and its leverage is copied, leaving the
                    // amounts and investment null.
                    orderFlowParams.position?.let { leveragedPosition ->
                        Selections.Cfd.Amount(
                            positionDirection = CfdDirectionMapper.toOrderDirection(leveragedPosition.direction),
                            leverage = leveragedPosition.leverage,
                        )
                    }
                }
            }
        }
    }

    /**
     * Params are asserted non-null when read back. Selections are taken as read, so a saved null
     * stays null instead of being recomputed by the factory.
     */
    class OrderFlowStateCreator : Parcelable.Creator<OrderFlowState> {
        override fun createFromParcel(parcel: Parcel): OrderFlowState {
            return OrderFlowState(
                params = parcel.readParcelable<OrderFlowParams>(OrderFlowState::class.java.classLoader)!!,
                selections = parcel.readParcelable<Selections>(OrderFlowState::class.java.classLoader),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderFlowState>(size)
    }

    /**
     * The companion holds the parcel CREATOR and one shared factory, which only the constructor's
     * default argument uses.
     */
    companion object {
        @JvmField
        val CREATOR = OrderFlowStateCreator()
        private val selectionFactory = SelectionFactory()
    }
}
