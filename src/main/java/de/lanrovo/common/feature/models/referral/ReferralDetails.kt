/*
 * Immutable value holding exact BigDecimal reward amounts for inviter and invitee, plus an invite
 * URL.
 */
package de.lanrovo.common.feature.models.referral

import java.math.BigDecimal

data class ReferralDetails(
    val inviterReward: BigDecimal,
    val inviteeReward: BigDecimal,
    val inviteUrl: String,
)
