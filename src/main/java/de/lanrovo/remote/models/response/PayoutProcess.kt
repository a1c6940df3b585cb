/*
 * Payout response pairing txId with a countdown measured in seconds.
 */
package de.lanrovo.remote.models.response

data class PayoutProcess(
        val txId: String,
        val countdownInSeconds: Int
)
