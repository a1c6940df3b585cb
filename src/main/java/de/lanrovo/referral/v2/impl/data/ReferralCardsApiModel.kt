/*
 * Pairs two cards of the same shape. Each card has a header, a description and an optional image
 * string.
 */
package de.lanrovo.referral.v2.impl.data

import androidx.annotation.Keep

@Keep
data class ReferralCardsApiModel(
    val wealthCard: Card,
    val profileCard: Card,
) {
    @Keep
    data class Card(
        val header: String,
        val description: String,
        val image: String?,
    )
}
