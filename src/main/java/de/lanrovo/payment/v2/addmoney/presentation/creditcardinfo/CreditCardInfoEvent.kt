package de.lanrovo.payment.v2.addmoney.presentation.creditcardinfo

import de.lanrovo.payment.v2.addmoney.domain.models.SelectedPaymentCredentials

/** What the card details screen hands to the add money flow. */
sealed class CreditCardInfoEvent {
    data class DetailsEntered(
        val details: SelectedPaymentCredentials.NewCreditCard,
        val forResult: Boolean,
    ) : CreditCardInfoEvent()
}
