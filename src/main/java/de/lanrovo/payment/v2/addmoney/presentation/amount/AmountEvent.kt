package de.lanrovo.payment.v2.addmoney.presentation.amount

import java.math.BigDecimal

/** What the amount screen hands to the add money flow. */
sealed class AmountEvent {
    data object Back : AmountEvent()

    data class AmountEntered(val amount: BigDecimal) : AmountEvent()
}
