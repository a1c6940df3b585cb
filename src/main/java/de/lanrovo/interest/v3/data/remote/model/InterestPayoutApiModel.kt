/*
 * One interest payout: id, BigDecimal net amount, payout date and annual rate held as Float.
 */
package de.lanrovo.interest.v3.data.remote.model

import androidx.annotation.Keep
import java.math.BigDecimal
import java.time.LocalDate

@Keep
internal data class InterestPayoutApiModel(
    val payoutId: String,
    val netAmount: BigDecimal,
    val payoutDate: LocalDate,
    val annualInterestRate: Float,
)
