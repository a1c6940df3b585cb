/*
 * Shows the config's title, one row per explanation and a call-to-action button. Pressing the
 * button loads the customer's providers through loadKycProviders and passes the list to
 * onContinue. While the load runs the button is disabled; a failure re-enables it and shows a
 * generic error.
 */
package de.lanrovo.kyccommon.rekyc.presentation.explainer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.domain.repository.user.KycVerificationRepository
import de.lanrovo.kyc.common.R
import de.lanrovo.kyc.providers.v2.publicapi.domain.KycProviderData
import de.lanrovo.kyccommon.publicapi.rekyc.ReKycExplainerConfig
import de.lanrovo.kyccommon.rekyc.di.reKycComponent
import de.lanrovo.kyccommon.rekyc.presentation.loading.loadKycProviders
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * Tells why the customer identifies again, point by point; its button loads the customer's KYC verification and
 * starts the identification with its provider.
 */
class ReKycExplainerNode(
    context: NodeContext,
    private val config: ReKycExplainerConfig,
    private val onContinue: (List<KycProviderData>) -> Unit,
) : Node(context) {

    /**
     * Injected in onCreate before super.onCreate, so it is set before any button press can read
     * it.
     */
    @Inject
    lateinit var kycVerificationRepository: KycVerificationRepository

    /**
     * True from a press until its result, which keeps a second press from starting a second load.
     */
    private var loading by mutableStateOf(false)
    private var failed by mutableStateOf(false)

    override fun onCreate() {
        reKycComponent().inject(this)
        super.onCreate()
    }

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(title = stringResource(config.title), modifier = modifier) {
            config.explanations.forEach { FeatureRow(stringResource(it.title), subtitle = stringResource(it.subtitle)) }
            FeatureButton(stringResource(config.cta), enabled = !loading) {
                loading = true
                // Resets on each press, so a retry hides the previous error.
                failed = false
                // Resets loading before handing the list on, so the button works again if the
                // customer returns to this screen.
                loadKycProviders(kycVerificationRepository, { loading = false; onContinue(it) }) {
                    loading = false
                    failed = true
                }
            }
            if (failed) FeatureError(stringResource(R.string.feature_error_generic))
        }
    }
}
