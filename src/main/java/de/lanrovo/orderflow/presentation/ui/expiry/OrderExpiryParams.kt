/*
 * Holds an instrument id, order type, price and share amount as a Parcelable value, split into
 * Limit and Stop variants that carry the same fields, so a receiver can tell the two cases apart
 * with an exhaustive when.
 */
package de.lanrovo.orderflow.presentation.ui.expiry

import android.os.Parcelable
import de.lanrovo.common.feature.models.OrderType
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Sealed, so every variant is declared here and instrumentId and orderType can be read without
 * casting.
 */
sealed class OrderExpiryParams : Parcelable {
    abstract val instrumentId: String
    abstract val orderType: OrderType

    @Parcelize
    data class Limit(
        override val instrumentId: String,
        override val orderType: OrderType,
        val holdPrice: BigDecimal,
        val holdSharesAmount: BigDecimal,
    ) : OrderExpiryParams()

    @Parcelize
    data class Stop(
        override val instrumentId: String,
        override val orderType: OrderType,
        val holdPrice: BigDecimal,
        val holdSharesAmount: BigDecimal,
    ) : OrderExpiryParams()
}
