package de.lanrovo.payment.v2.addmoney.navigation

/** The add money flow's state: the payment methods, the chosen credentials, their limits and the amount. */
class PaymentStateStore {
    var state: PaymentState = PaymentState()
        private set

    fun update(change: (PaymentState) -> PaymentState) {
        state = change(state)
    }
}
