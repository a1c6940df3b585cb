/*
 * Calls onSuccess on any showNextScreen emission, and onFailure only when showErrorMessage emits
 * true. The screen itself shows only the waiting title and a placeholder text.
 */
package de.lanrovo.kyc.webid.v2.impl.presentation.checking

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.kyc.webid.R
import de.lanrovo.kyc.webid.check.KycCheckViewModel
import de.lanrovo.kyc.webid.check.KycCheckViewModelContract
import de.lanrovo.kyc.webid.v2.impl.di.kycWebIdComponent
import de.lanrovo.kyccommon.publicapi.KycType
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.lifecycle.ViewModelOwnerNode
import javax.inject.Inject

/**
 * Waits for the result of the ident, polling the KYC state as the classic check screen does: a success calls
 * [onSuccess], a failed ident [onFailure].
 */
class CheckingNode(
    context: NodeContext,
    private val kycType: KycType,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
) : Node(context), ViewModelOwnerNode<KycCheckViewModelContract> {

    /**
     * The lazy view model needs this factory, so injection in onCreate must come before the view
     * model is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access, which happens in onCreate after injection.
     */
    override val viewModel: KycCheckViewModelContract by lazy {
        ViewModelProvider(this, viewModelFactory)[KycCheckViewModel::class.java]
    }

    override fun onCreate() {
        // Injection runs first because the observers below read the lazy viewModel.
        kycWebIdComponent().inject(this)
        super.onCreate()
        observe(viewModel.output.showNextScreen()) { onSuccess() }
        // A false error value is filtered out, so only a real failure calls onFailure.
        observe(viewModel.output.showErrorMessage().filter { it }) { onFailure() }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // The screen has no buttons and no back handler of its own; it only leaves through the two
        // callbacks.
        FeatureScreen(title = stringResource(R.string.onboarding_kyc_waiting_title), modifier = modifier) {
            FeatureText("…")
        }
    }
}
