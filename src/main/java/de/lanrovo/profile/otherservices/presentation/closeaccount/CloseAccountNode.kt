/*
 * Confirms and runs the direct account closure. The close button calls
 * CloseAccountViewModel.onCloseAccount, and once the view model reports the account closed, the
 * node finishes. The back action and the cancel link both call back. A failed attempt shows a
 * generic error and lets the customer try again.
 */
package de.lanrovo.profile.otherservices.presentation.closeaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.di.profileComponent
import de.lanrovo.profile.impl.R
import javax.inject.Inject

class CloseAccountNode(
    context: NodeContext,
    private val back: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[CloseAccountViewModel::class.java] }

    override fun onCreate() {
        // Injection must come before viewModel is first read after super.onCreate, since the lazy
        // view model needs viewModelFactory.
        profileComponent().inject(this)
        super.onCreate()
        // Subscribes before any close can run, because the closed stream keeps no events.
        viewModel.closed.consume { finish() }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(CloseAccountViewModel.UiModel())
        FeatureScreen(
            title = stringResource(R.string.profile_close_account_title),
            subtitle = stringResource(R.string.profile_close_account_confirm),
            modifier = modifier,
            onBack = back,
        ) {
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            // Disabled while closing; onCloseAccount also returns early then, so repeated taps
            // send only one delete.
            FeatureButton(stringResource(R.string.profile_close_account_now), enabled = !uiModel.closing, onClick = viewModel::onCloseAccount)
            FeatureLink(stringResource(R.string.feature_cancel), onClick = back)
        }
    }
}
