/*
 * Pairs a payout process identifier with a countdown measured in whole seconds.
 */
package de.lanrovo.domain.model.portfolio

data class PayoutProcess(
    val processId: String,
    val countdownInSeconds: Int
)
