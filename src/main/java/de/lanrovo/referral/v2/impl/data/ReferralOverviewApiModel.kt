/*
 * Models the referral overview payload as nested immutable data classes: a required title, two
 * optional title/value boxes, an optional invitation list and an optional explainer whose steps
 * reuse ReferralStepApiModel. Every section is nullable, so readers must handle each one being
 * absent.
 */
package de.lanrovo.referral.v2.impl.data

import androidx.annotation.Keep
import de.lanrovo.common.feature.domain.bedriven.ReferralActionButton
import de.lanrovo.common.feature.domain.bedriven.TermsAndConditions

@Keep
data class ReferralOverviewApiModel(
    val title: String,
    val firstBox: Box?,
    val secondBox: Box?,
    val invitations: InvitationList?,
    val explainer: Explainer?
) {
    @Keep
    data class InvitationList(
        val invitations: List<Invitation>,
        val title: String,
        val tnc: TermsAndConditions?,
        val button: ReferralActionButton
    )

    /**
     * The status may be null, unlike the id, title and subtitle.
     */
    @Keep
    data class Invitation(
        val id: String,
        val status: InvitationStatusApiModel?,
        val title: String,
        val subtitle: String
    )

    @Keep
    data class Box(
        val title: String,
        val value: String
    )

    @Keep
    data class Explainer(
        val title: String,
        val steps: List<ReferralStepApiModel>,
        val invitationLink: String,
        val tnc: TermsAndConditions?,
        val button: ReferralActionButton
    )
}
