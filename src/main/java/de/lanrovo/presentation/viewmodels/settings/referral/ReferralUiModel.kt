/*
 * Display strings for the referral screen: formatted rewards and the invite link.
 */
package de.lanrovo.presentation.viewmodels.settings.referral

data class ReferralUiModel(
    val totalReward: String,
    val inviterReward: String,
    val inviteeReward: String,
    val inviteUrl: String,
)
