/*
 * Records one payout as a payment date, a BigDecimal amount per share and an optional yield.
 */
package de.lanrovo.domain.model.instrument

import java.time.LocalDate
import java.math.BigDecimal

data class PayoutItem(
    val paymentDate: LocalDate,
    val perShare: BigDecimal,
    val perYield: BigDecimal?
)
