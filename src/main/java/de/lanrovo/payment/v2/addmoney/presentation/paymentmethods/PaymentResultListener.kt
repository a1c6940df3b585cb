package de.lanrovo.payment.v2.addmoney.presentation.paymentmethods

import de.lanrovo.remote.models.response.payment.PaymentAuthorizationResponseApiModel
import java.math.BigDecimal

/** Hears how a payment of the add money flow ended: authorized, pending, refused or cancelled, and its amount. */
fun interface PaymentResultListener {
    fun onPaymentResult(state: PaymentAuthorizationResponseApiModel.PaymentState, amount: BigDecimal)
}
