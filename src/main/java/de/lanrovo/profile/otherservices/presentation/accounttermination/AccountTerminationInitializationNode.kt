/*
 * Shows what closing the account takes, with one button that asks AccountTerminationViewModel to
 * start a closure. The resulting progress is handed to onStarted. The view model's UiModel drives
 * the screen: the button is off while a request runs, and a generic error appears after a failure,
 * after which the button can be pressed again.
 */
package de.lanrovo.profile.otherservices.presentation.accounttermination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.di.profileComponent
import de.lanrovo.profile.impl.R
import de.lanrovo.profile.otherservices.data.AccountClosureProgress
import javax.inject.Inject

/**
 * Explains what closing the account takes and starts the closure.
 */
class AccountTerminationInitializationNode(
    context: NodeContext,
    private val showBackButton: Boolean,
    private val back: () -> Unit,
    private val onStarted: (AccountClosureProgress) -> Unit,
) : Node(context) {

    /**
     * Set by profileComponent().inject in onCreate; the lazy viewModel reads it on first use.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[AccountTerminationViewModel::class.java] }

    override fun onCreate() {
        // Injection must come before any read of viewModel, because reading the unset lateinit
        // factory throws.
        profileComponent().inject(this)
        super.onCreate()
        // Routes each started event from the view model to onStarted, carrying the progress of the
        // new closure.
        viewModel.started.consume(onStarted)
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(AccountTerminationViewModel.UiModel())
        // onBack is null when showBackButton is false.
        FeatureScreen(
            title = stringResource(R.string.profile_close_account_title),
            subtitle = stringResource(R.string.profile_close_account_subtitle),
            modifier = modifier,
            onBack = back.takeIf { showBackButton },
        ) {
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            // Disabled while busy. run in the view model also ignores calls while busy, so a
            // double tap starts only one closure.
            FeatureButton(stringResource(R.string.profile_close_account_start), enabled = !uiModel.busy, onClick = viewModel::start)
        }
    }
}
