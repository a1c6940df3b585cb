package de.lanrovo.payment.v2.addmoney.presentation.overview

import de.lanrovo.remote.models.response.payment.PaymentAuthorizationResponseApiModel
import java.math.BigDecimal

/** What the overview hands to the add money flow. */
sealed class OverviewEvent {
    data object Back : OverviewEvent()

    /** The payment of [amount] was answered with [state]. */
    data class PaymentFinished(val state: PaymentAuthorizationResponseApiModel.PaymentState, val amount: BigDecimal) : OverviewEvent()
}
