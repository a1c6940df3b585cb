/*
 * Tests the mapping from the referral overview API model to the public overview types through
 * toOverview. A shared explainer and action button are built once, and overview wraps a given list
 * of invitations around them; the tests compare the mapped boxes and body with expected values.
 * With no invitations the body is the explainer itself, and with invitations it is an invitation
 * list that still carries the explainer.
 */
package de.lanrovo.referral

import de.lanrovo.common.feature.domain.bedriven.ReferralActionButton
import de.lanrovo.common.feature.domain.bedriven.ReferralIcon
import de.lanrovo.referral.v2.impl.data.InvitationStatusApiModel
import de.lanrovo.referral.v2.impl.data.ReferralOverviewApiModel
import de.lanrovo.referral.v2.impl.data.ReferralRepository.Companion.toOverview
import de.lanrovo.referral.v2.impl.data.ReferralStepApiModel
import de.lanrovo.referral.v2.publicapi.ReferralInvite
import de.lanrovo.referral.v2.publicapi.ReferralOverviewBody
import de.lanrovo.referral.v2.publicapi.ReferralStatus
import de.lanrovo.referral.v2.publicapi.ReferralStep
import org.junit.Assert.assertEquals
import org.junit.Test

class ReferralOverviewMappingTest {

    private val button = ReferralActionButton(null, "Invite", null)
    /**
     * The second step has a null icon, which the first test expects to be dropped from the mapped
     * steps, while the first step is marked completed.
     */
    private val explainer = ReferralOverviewApiModel.Explainer(
        "How it works",
        listOf(ReferralStepApiModel(ReferralIcon.INVITE, "Invite", null, completed = true), ReferralStepApiModel(null, "Unknown icon", null)),
        "https://invite.example/abc",
        null,
        button,
    )

    /**
     * Only the invitations vary between tests; the box, the title and the null third argument stay
     * the same.
     */
    private fun overview(invitations: List<ReferralOverviewApiModel.Invitation>) = ReferralOverviewApiModel(
        "Referrals",
        ReferralOverviewApiModel.Box("Earned", "20 €"),
        null,
        ReferralOverviewApiModel.InvitationList(invitations, "Your friends", null, button),
        explainer,
    )

    @Test
    fun `without invitations the explanation shows, its steps without a known icon left out`() {
        // The single box passes through unchanged, and only the step with a known icon survives in
        // the mapped explainer.
        val mapped = overview(emptyList()).toOverview()
        assertEquals(listOf(ReferralOverviewApiModel.Box("Earned", "20 €")), mapped.boxes)
        assertEquals(
            ReferralOverviewBody.Explainer("How it works", listOf(ReferralStep(ReferralIcon.INVITE, "Invite", null, true)), "https://invite.example/abc", null, button),
            mapped.body,
        )
    }

    @Test
    fun `invited friends show with their status, a pending or unknown one as invited`() {
        // A COMPLETED status keeps its value and a null status becomes INVITED; ids, names and
        // texts pass through in list order.
        val body = overview(
            listOf(
                ReferralOverviewApiModel.Invitation("1", InvitationStatusApiModel.COMPLETED, "Anna", "joined"),
                ReferralOverviewApiModel.Invitation("2", null, "Ben", "invited"),
            )
        ).toOverview().body as ReferralOverviewBody.InvitationList
        assertEquals(
            listOf(ReferralInvite("1", ReferralStatus.COMPLETED, "Anna", "joined"), ReferralInvite("2", ReferralStatus.INVITED, "Ben", "invited")),
            body.invitations,
        )
        // Even with invitations present, the explainer's title is carried along on the invitation
        // list body.
        assertEquals("How it works", body.explainer.title)
    }
}
