/*
 * Shows the account statements screen, whose one button opens the month picker from the account's
 * creation date. The node injects its ViewModel factory, reads its state from
 * AccountStatementsViewModel and passes the chosen action up through onNavigate.
 */
package de.lanrovo.profile.statements.presentation.account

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
import javax.inject.Inject

class AccountStatementsNode(
    context: NodeContext,
    private val onNavigate: (AccountStatementsNavigationEvent) -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first read, which must come after the inject in onCreate, because reading the unset
     * lateinit factory throws.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[AccountStatementsViewModel::class.java] }

    override fun onCreate() {
        profileComponent().inject(this)
        super.onCreate()
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Until the first state arrives, the empty UiModel keeps the date null, so the button
        // starts disabled.
        val uiModel by viewModel.uiModel.subscribeAsState(AccountStatementsViewModel.UiModel())
        FeatureScreen(
            title = stringResource(R.string.profile_account_statements_title),
            subtitle = stringResource(R.string.profile_account_statements_subtitle),
            modifier = modifier,
        ) {
            // After a failure the date is null too, so the error and retry show while the month
            // button stays disabled; retry resets the state and loads again.
            if (uiModel.failed) {
                FeatureError(stringResource(R.string.feature_error_generic))
                FeatureButton(stringResource(R.string.feature_retry), onClick = viewModel::load)
            }
            FeatureButton(stringResource(R.string.profile_account_statements_choose_month), enabled = uiModel.accountCreationDate != null) {
                uiModel.accountCreationDate?.let { onNavigate(AccountStatementsNavigationEvent.OpenDatePicker(it)) }
            }
        }
    }
}
