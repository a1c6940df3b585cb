package de.lanrovo.payment.v2.addmoney.presentation.paymentmethods

import de.lanrovo.payment.publicapi.v2.domain.models.PaymentFlowParams

/** The methods to choose from; [contractId] names the contract they are chosen for, if any. */
data class PaymentMethodsScreenParams(
    val flowParams: PaymentFlowParams,
    val isModal: Boolean,
    val contractId: String?,
    val isCoroutine: Boolean,
)
