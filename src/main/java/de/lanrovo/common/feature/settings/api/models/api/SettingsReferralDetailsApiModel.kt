/*
 * Carries the inviter and invitee reward amounts as exact decimals, plus the invite URL.
 */
package de.lanrovo.common.feature.settings.api.models.api

import java.math.BigDecimal

data class SettingsReferralDetailsApiModel(
    val inviterReward: BigDecimal,
    val inviteeReward: BigDecimal,
    val inviteUrl: String,
)
