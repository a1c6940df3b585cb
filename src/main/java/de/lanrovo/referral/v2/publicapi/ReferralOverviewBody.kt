/*
 * Models the two forms the referral overview body can take: a step-by-step explainer with an
 * invitation link, or a list of invitations that still carries an explainer. Both forms expose a
 * title, optional terms and an action button through the sealed base.
 */
package de.lanrovo.referral.v2.publicapi

import android.os.Parcelable
import de.lanrovo.common.feature.domain.bedriven.ReferralActionButton
import de.lanrovo.common.feature.domain.bedriven.TermsAndConditions
import kotlinx.parcelize.Parcelize

/**
 * The body of the referral overview.
 */
sealed class ReferralOverviewBody {
  abstract val title: String
  abstract val tnc: TermsAndConditions?
  abstract val button: ReferralActionButton

  @Parcelize
  data class Explainer(
    override val title: String,
    val steps: List<ReferralStep>,
    val invitationLink: String,
    override val tnc: TermsAndConditions?,
    override val button: ReferralActionButton
  ) : Parcelable, ReferralOverviewBody()

  data class InvitationList(
    override val title: String,
    override val tnc: TermsAndConditions?,
    val invitations: List<ReferralInvite>,
    val explainer: Explainer,
    override val button: ReferralActionButton
  ) : ReferralOverviewBody()
}
