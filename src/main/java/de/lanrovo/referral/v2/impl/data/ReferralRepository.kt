package de.lanrovo.referral.v2.impl.data

import de.lanrovo.referral.v2.impl.data.api.ReferralApi
import de.lanrovo.referral.v2.publicapi.ReferralEntrySource
import de.lanrovo.referral.v2.publicapi.ReferralInvite
import de.lanrovo.referral.v2.publicapi.ReferralOverviewBody
import de.lanrovo.referral.v2.publicapi.ReferralStatus
import de.lanrovo.referral.v2.publicapi.ReferralStep
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * The referral overview: its title, its boxes (such as the rewards earned) and its body.
 */
data class ReferralOverview(val title: String, val boxes: List<ReferralOverviewApiModel.Box>, val body: ReferralOverviewBody?)

class ReferralRepository @Inject constructor(private val api: ReferralApi) {

    fun getOverview(source: ReferralEntrySource): Single<ReferralOverview> = api.getOverview(source.name).map { it.toOverview() }

    fun getInvitation(invitationId: String): Single<InvitationApiModel> = api.getInvitation(invitationId)

    companion object {

        /**
         * A customer who has invited friends sees them (with the explanation a tap away); one who
         * has not sees the explanation.
         */
        fun ReferralOverviewApiModel.toOverview(): ReferralOverview {
            val explainer = explainer?.let {
                ReferralOverviewBody.Explainer(it.title, it.steps.mapNotNull { step -> step.toStep() }, it.invitationLink, it.tnc, it.button)
            }
            val body = invitations?.takeIf { it.invitations.isNotEmpty() && explainer != null }?.let { list ->
                ReferralOverviewBody.InvitationList(
                    title = list.title,
                    tnc = list.tnc,
                    invitations = list.invitations.map { ReferralInvite(it.id, it.status.toStatus(), it.title, it.subtitle) },
                    explainer = explainer!!,
                    button = list.button,
                )
            } ?: explainer
            return ReferralOverview(title, listOfNotNull(firstBox, secondBox), body)
        }

        /**
         * A step shows with its icon; one without an icon is left out.
         */
        fun ReferralStepApiModel.toStep(): ReferralStep? = icon?.let { ReferralStep(it, title, subtitle, completed) }

        fun InvitationStatusApiModel?.toStatus(): ReferralStatus = when (this) {
            InvitationStatusApiModel.PENDING, null -> ReferralStatus.INVITED
            InvitationStatusApiModel.COMPLETED -> ReferralStatus.COMPLETED
            InvitationStatusApiModel.EXPIRED -> ReferralStatus.EXPIRED
        }
    }
}
