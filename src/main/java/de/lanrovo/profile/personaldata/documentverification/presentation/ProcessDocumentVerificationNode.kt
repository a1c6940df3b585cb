/*
 * Shows the last step of a change made with documents. On creation it injects itself and starts a
 * submission; it then renders the view model's state as a loader, an error with a retry button, or
 * a confirmation. Injection has to come before the first use of the lazy view model, which reads
 * viewModelFactory. Back on the error screen and Done on the confirmation both call onCompleted.
 */
package de.lanrovo.profile.personaldata.documentverification.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.domain.ReviewStatusUpdate
import de.lanrovo.profile.impl.R
import de.lanrovo.profile.personaldata.di.personalDataComponent
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestType
import javax.inject.Inject

class ProcessDocumentVerificationNode(
    nodeContext: NodeContext,
    private val changeRequestType: ChangeRequestType,
    private val statusToSet: ReviewStatusUpdate,
    private val processIdToSetReadyForReview: String?,
    private val onCompleted: () -> Unit,
) : Node(nodeContext) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * ViewModelProvider keeps the instance in this node's ViewModelStore, so repeated access
     * returns the same view model.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ProcessDocumentVerificationViewModel::class.java] }

    override fun onCreate() {
        // Must come first: the viewModel call below reads the lateinit factory, which would throw
        // if injection had not run.
        personalDataComponent().inject(this)
        super.onCreate()
        // Runs on each onCreate. The view model ignores the call while SUBMITTING or IN_REVIEW, so
        // a submission is not sent again.
        viewModel.submit(statusToSet, processIdToSetReadyForReview)
    }

    @Composable
    override fun View(modifier: Modifier) {
        // SUBMITTING is shown until the subject first emits, so the first frame is the loader.
        val state by viewModel.uiState.subscribeAsState(ProcessDocumentVerificationViewModel.State.SUBMITTING)
        when (state) {
            ProcessDocumentVerificationViewModel.State.SUBMITTING -> FeatureLoading(modifier)
            ProcessDocumentVerificationViewModel.State.FAILED -> FeatureScreen(
                title = stringResource(R.string.profile_personal_data_title),
                modifier = modifier,
                onBack = onCompleted,
            ) {
                FeatureError(stringResource(R.string.feature_error_generic))
                FeatureButton(stringResource(R.string.feature_retry)) {
                    // The state is FAILED here, which lets submit get past its guard and try
                    // again.
                    viewModel.submit(statusToSet, processIdToSetReadyForReview)
                }
            }
            // NAME gets the name title; every other type, TAX_ID included, gets the citizenship
            // title.
            ProcessDocumentVerificationViewModel.State.IN_REVIEW -> FeatureScreen(
                title = stringResource(
                    if (changeRequestType == ChangeRequestType.NAME) R.string.profile_name_change_in_review_title
                    else R.string.profile_citizenship_change_in_review_title
                ),
                subtitle = stringResource(R.string.profile_change_in_review_subtitle),
                modifier = modifier,
            ) {
                FeatureButton(stringResource(R.string.feature_done), onClick = onCompleted)
            }
        }
    }
}
