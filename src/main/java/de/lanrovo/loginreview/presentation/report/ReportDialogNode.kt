/*
 * Asks the customer to confirm reporting the login, as a modal sized to its content. It uses the
 * same view model as the review screen, stored in the parent's store, so the attempt, the busy
 * state and any error are shared. The report button calls onReport, a successful answer calls
 * onNegativeAction, and the cancel link calls onPositiveAction.
 */
package de.lanrovo.loginreview.presentation.report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.loginreview.di.loginReviewComponent
import de.lanrovo.loginreview.presentation.LoginReviewViewModel
import de.lanrovo.navigation.mlp.ModalNodeConfig
import de.lanrovo.navigation.mlp.ModalNodeSize
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * Asks whether the login should be reported. Going back shows the login's details again; a report
 * locks the account and ends the review.
 */
class ReportDialogNode(
    context: NodeContext,
    private val token: String,
    private val onPositiveAction: () -> Unit,
    private val onNegativeAction: () -> Unit,
) : Node(context) {

    override val modalNodeConfig: ModalNodeConfig = ModalNodeConfig(modalNodeSize = ModalNodeSize.FitHeightSize)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Uses the parent's store so it shares the instance with the review screen; checkNotNull
     * throws if the node has no parent. Being lazy, it is first read after injection.
     */
    private val viewModel by lazy {
        ViewModelProvider(checkNotNull(parent).viewModelStore, viewModelFactory)[LoginReviewViewModel::class.java].also { it.load(token) }
    }

    override fun onCreate() {
        loginReviewComponent().inject(this)
        super.onCreate()
        // done fires after any successful answer, including an approve made while this node is
        // subscribed.
        viewModel.done.consume { onNegativeAction() }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Starts from an empty model until the subject delivers its current value.
        val uiModel by viewModel.uiModel.subscribeAsState(LoginReviewViewModel.UiModel())
        FeatureScreen(title = stringResource(R.string.login_review_report_title), subtitle = stringResource(R.string.login_review_report_subtitle), modifier = modifier) {
            // Shows both a failed load and a failed report, since they share the failed flag.
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            // Disabled while an answer is in flight, which matches the view model's own busy
            // check.
            FeatureButton(stringResource(R.string.login_review_report), enabled = !uiModel.busy, onClick = viewModel::onReport)
            FeatureLink(stringResource(R.string.login_review_report_cancel), onClick = onPositiveAction)
        }
    }
}
