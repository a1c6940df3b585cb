/*
 * Shows whether the customer's shares are entered in the share register and lets the customer flip
 * it, using EnterShareRegisterViewModel. The view model is created lazily on first composition,
 * and that is when its init loads the current value. Nothing is subscribed in onCreate, so all
 * behaviour comes from the UiModel read in View.
 */
package de.lanrovo.profile.otherservices.presentation.entershareregister

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.di.profileComponent
import de.lanrovo.profile.impl.R
import javax.inject.Inject

class EnterShareRegisterNode(
    context: NodeContext,
    private val popBackStack: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[EnterShareRegisterViewModel::class.java] }

    override fun onCreate() {
        profileComponent().inject(this)
        super.onCreate()
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(EnterShareRegisterViewModel.UiModel())
        FeatureScreen(
            title = stringResource(R.string.profile_other_services_share_register),
            subtitle = stringResource(R.string.profile_share_register_subtitle),
            modifier = modifier,
            onBack = popBackStack,
        ) {
            // No row is shown until the value is known, so while loading or after a failed first
            // load only the error, if any, appears. The row's onClick is null while saving, so it
            // cannot be toggled twice at once.
            uiModel.enabled?.let { enabled ->
                FeatureRow(
                    stringResource(if (enabled) R.string.profile_share_register_on else R.string.profile_share_register_off),
                    subtitle = stringResource(R.string.profile_share_register_toggle),
                    selected = enabled,
                    onClick = viewModel::onToggle.takeIf { !uiModel.saving },
                )
            }
            // Shown for a failed load or a failed toggle; after a failed toggle the row above
            // keeps its old value.
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
        }
    }
}
