/*
 * Models an invitation: a required reward status and a nullable invitation status.
 */
package de.lanrovo.referral.v2.impl.data

import androidx.annotation.Keep

@Keep
data class InvitationApiModel(
    val rewardStatus: RewardStatus,
    val invitationStatus: InvitationStatusApiModel?,
) {
    /**
     * The reward status holds a title, a subtitle and an ordered list of step models.
     */
    @Keep
    data class RewardStatus(
        val title: String,
        val subtitle: String,
        val steps: List<ReferralStepApiModel>,
    )
}
