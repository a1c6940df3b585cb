/*
 * Lists the reasons for leaving. Tapping one sends its key as the reason to
 * AccountTerminationViewModel.request, and a successful request is reported as
 * TermiantionInitiated. Rows stop reacting while a request runs. A failed request shows a generic
 * error below the list, so the customer can pick again.
 */
package de.lanrovo.profile.otherservices.presentation.accounttermination.reasons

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
import de.lanrovo.profile.otherservices.presentation.accounttermination.AccountTerminationViewModel
import javax.inject.Inject

/**
 * Back comes from the screen's back action; TermiantionInitiated comes from a successful request.
 */
sealed class AccountTerminationReasonsEvent {
    data object Back : AccountTerminationReasonsEvent()

    data object TermiantionInitiated : AccountTerminationReasonsEvent()
}

/**
 * Why the customer leaves; choosing a reason requests the closure.
 */
class AccountTerminationReasonsNode(
    context: NodeContext,
    private val onEvent: (AccountTerminationReasonsEvent) -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[AccountTerminationViewModel::class.java] }

    override fun onCreate() {
        // Injected first so viewModelFactory is set before the lazy viewModel is read below.
        profileComponent().inject(this)
        super.onCreate()
        // The Unit payload is dropped; the caller learns only that the closure was requested.
        viewModel.requested.consume { onEvent(AccountTerminationReasonsEvent.TermiantionInitiated) }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(AccountTerminationViewModel.UiModel())
        FeatureScreen(
            title = stringResource(R.string.profile_close_account_reasons_title),
            modifier = modifier,
            onBack = { onEvent(AccountTerminationReasonsEvent.Back) },
        ) {
            // Each row sends its key, not its localized label, so the reason sent is the same in
            // every language. onClick is null while busy, so the rows stop reacting until the
            // request ends.
            REASONS.forEach { (key, label) ->
                FeatureRow(stringResource(label), onClick = { viewModel.request(key) }.takeIf { !uiModel.busy })
            }
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
        }
    }

    private companion object {
        /**
         * Pairs of the reason key sent with the request and its label resource. The list order is
         * the row order.
         */
        val REASONS = listOf(
            "FEES" to R.string.profile_close_account_reason_fees,
            "PRODUCTS" to R.string.profile_close_account_reason_products,
            "APP" to R.string.profile_close_account_reason_app,
            "OTHER" to R.string.profile_close_account_reason_other,
        )
    }
}
