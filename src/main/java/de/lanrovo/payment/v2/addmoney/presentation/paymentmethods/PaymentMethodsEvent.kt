package de.lanrovo.payment.v2.addmoney.presentation.paymentmethods

import de.lanrovo.payment.publicapi.v2.domain.models.CustomerData
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentMethod

/** What the payment methods screen hands to the add money flow. */
sealed class PaymentMethodsEvent {
    data object Back : PaymentMethodsEvent()

    data class MethodSelected(
        val paymentMethod: PaymentMethod,
        val customerData: CustomerData,
        val forResult: Boolean,
    ) : PaymentMethodsEvent()
}
