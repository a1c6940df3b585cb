/*
 * Shows a ReferralOverviewBody.Explainer as a screen: one row per step with completed steps marked
 * selected, then a share button and the terms links. The button passes the explainer's invitation
 * link to onShare as the text to share, and TermsLinks sends each link's URL to openWebView.
 */
package de.lanrovo.referral.v2.impl.presentation.explainer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.referral.v2.impl.presentation.overview.TermsLinks
import de.lanrovo.referral.v2.publicapi.ReferralOverviewBody

/**
 * How inviting works, step by step; the invitation link is shared from here.
 */
class ReferralExplainerNode(
    context: NodeContext,
    private val model: ReferralOverviewBody.Explainer,
    private val onShare: (shareText: String) -> Unit,
    private val openWebView: (url: String) -> Unit,
) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(title = model.title, modifier = modifier) {
            model.steps.forEach { FeatureRow(it.title, subtitle = it.subtitle, selected = it.completed) }
            FeatureButton(model.button.label) { onShare(model.invitationLink) }
            TermsLinks(model.tnc, openWebView)
        }
    }
}
