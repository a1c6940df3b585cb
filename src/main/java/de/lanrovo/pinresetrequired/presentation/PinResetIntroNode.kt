/*
 * Node for the screen that explains the required PIN reset. In onCreate it builds its own
 * PinResetRequiredComponent from the token, injects itself, and subscribes to the view model's
 * resetFlow so that each started process is handed to onRetrieveNonIndentPin. The later link calls
 * onRetrieveIdentWithNonIndentPinFlow directly. The view shows an error in FAILED and disables the
 * start button in STARTING.
 */
package de.lanrovo.pinresetrequired.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinFlowArgs
import de.lanrovo.app.R
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.pinresetrequired.PinResetRequiredViewModel
import de.lanrovo.pinresetrequired.di.PinResetRequiredComponent
import javax.inject.Inject

/**
 * Why the PIN must be reset; the reset starts here, or is left for later. The view model is the
 * flow's, kept in its root node's store.
 */
class PinResetIntroNode(
    nodeContext: NodeContext,
    private val token: String,
    private val onRetrieveNonIndentPin: (ResetPinFlowArgs.KycFlow) -> Unit,
    private val onRetrieveIdentWithNonIndentPinFlow: () -> Unit,
) : Node(nodeContext) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model lives in the parent's ViewModelStore, so it outlives this node and is shared
     * with the parent's other children. Being lazy, it is created only on first use, after
     * injection; parent must be set by then or checkNotNull throws.
     */
    private val viewModel by lazy { ViewModelProvider(checkNotNull(parent).viewModelStore, viewModelFactory)[PinResetRequiredViewModel::class.java] }

    override fun onCreate() {
        // single throws unless exactly one registered component implements the provider interface.
        AppDiHolder.components.filterIsInstance<PinResetRequiredComponent.PinResetRequiredComponentProvider>().single()
            .pinResetRequiredComponentFactory.create(token).inject(this)
        super.onCreate()
        // Injection above must precede this first read of viewModel, since viewModelFactory is
        // lateinit and reading it earlier throws.
        viewModel.resetFlow.consume(onRetrieveNonIndentPin)
    }

    @Composable
    override fun View(modifier: Modifier) {
        // INTRO is only the initial value until the subject delivers its current state.
        val state by viewModel.uiState.subscribeAsState(PinResetRequiredViewModel.State.INTRO)
        FeatureScreen(
            title = stringResource(R.string.pin_reset_required_title),
            subtitle = stringResource(R.string.pin_reset_required_subtitle),
            modifier = modifier,
        ) {
            if (state == PinResetRequiredViewModel.State.FAILED) FeatureError(stringResource(R.string.feature_error_generic))
            // Only STARTING disables the button, so a FAILED state can be retried with another
            // tap.
            FeatureButton(stringResource(R.string.pin_reset_required_start), enabled = state != PinResetRequiredViewModel.State.STARTING, onClick = viewModel::onResetPin)
            FeatureLink(stringResource(R.string.pin_reset_required_later), onClick = onRetrieveIdentWithNonIndentPinFlow)
        }
    }
}
