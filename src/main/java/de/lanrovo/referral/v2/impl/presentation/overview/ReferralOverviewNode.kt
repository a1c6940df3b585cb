/*
 * Shows the customer's referral overview and hands every action to the caller through callbacks.
 * The node injects its factory, builds ReferralOverviewViewModel on first read and starts loading
 * for its entry source. View then chooses loading, error or content from the latest UiModel.
 * Content is the boxes followed by either the invitation list or the explainer, whichever body
 * ReferralRepository chose.
 */
package de.lanrovo.referral.v2.impl.presentation.overview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.common.feature.domain.bedriven.TermsAndConditions
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.referral.v2.impl.di.referralComponent
import de.lanrovo.referral.v2.publicapi.ReferralEntrySource
import de.lanrovo.referral.v2.publicapi.ReferralOverviewBody
import javax.inject.Inject

/**
 * The links of a referral text's terms, each opened in the web view.
 */
@Composable
internal fun ColumnScope.TermsLinks(tnc: TermsAndConditions?, openWebView: (String) -> Unit) {
    // Nothing shows when the terms or their list of links is null.
    tnc?.links?.forEach { link -> FeatureLink(link.description) { openWebView(link.url) } }
}

/**
 * The customer's referrals: the friends invited so far, or how inviting works; the invitation is
 * shared from here.
 */
class ReferralOverviewNode(
    context: NodeContext,
    private val referralEntrySource: ReferralEntrySource,
    private val onBack: () -> Unit,
    private val openSubscribedReferrals: (invitationId: String) -> Unit,
    private val openReferralExplanation: (ReferralOverviewBody.Explainer) -> Unit,
    private val openShareDialog: (shareText: String, withTracking: Boolean) -> Unit,
    private val openWebView: (url: String) -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The first read comes from View, after the inject in onCreate; the load runs once per node
     * instance.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ReferralOverviewViewModel::class.java].also { it.load(referralEntrySource) } }

    override fun onCreate() {
        referralComponent().inject(this)
        super.onCreate()
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(ReferralOverviewViewModel.UiModel())
        val overview = uiModel.overview
        // Loading shows until an overview or a failure arrives; from then on, one of them is
        // always set.
        if (overview == null && !uiModel.failed) return FeatureLoading(modifier)
        FeatureScreen(title = overview?.title ?: stringResource(R.string.referral_title), modifier = modifier, onBack = onBack) {
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            // Each box shows its value as the main text and its title beneath.
            overview?.boxes?.forEach { FeatureRow(it.value, subtitle = it.title) }
            when (val body = overview?.body) {
                is ReferralOverviewBody.InvitationList -> {
                    // Tapping an invitation passes its id to openSubscribedReferrals.
                    body.invitations.forEach { FeatureRow(it.title, subtitle = it.subtitle, onClick = { openSubscribedReferrals(it.id) }) }
                    FeatureLink(body.explainer.title) { openReferralExplanation(body.explainer) }
                    // Sharing from the list uses the explainer's invitation link with tracking on;
                    // the explainer body below shares its link with tracking off.
                    FeatureButton(body.button.label) { openShareDialog(body.explainer.invitationLink, true) }
                    TermsLinks(body.tnc, openWebView)
                }
                is ReferralOverviewBody.Explainer -> {
                    body.steps.forEach { FeatureRow(it.title, subtitle = it.subtitle, selected = it.completed) }
                    FeatureButton(body.button.label) { openShareDialog(body.invitationLink, false) }
                    TermsLinks(body.tnc, openWebView)
                }
                // A failed load has no body, so only the error shows below the title.
                null -> Unit
            }
        }
    }
}
