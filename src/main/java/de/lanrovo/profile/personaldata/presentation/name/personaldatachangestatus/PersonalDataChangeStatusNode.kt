/*
 * Shows a loading view while the view model looks up the review status of changeRequestType, and
 * an error with retry if that fails. When a result arrives, the node leaves through one of its two
 * callbacks and draws nothing for it.
 */
package de.lanrovo.profile.personaldata.presentation.name.personaldatachangestatus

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
import de.lanrovo.profile.domain.InReviewStatus
import de.lanrovo.profile.impl.R
import de.lanrovo.profile.personaldata.di.personalDataComponent
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestType
import javax.inject.Inject

/**
 * The first step of a name or citizenship change: a change already under way goes on with its
 * review state (onNavigateForward); without one, onBack opens a new change.
 */
class PersonalDataChangeStatusNode(
    private val onNavigateForward: (InReviewStatus) -> Unit,
    private val onBack: () -> Unit,
    private val changeRequestType: ChangeRequestType,
    parentNodeContext: NodeContext,
) : Node(parentNodeContext) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the first read comes after injection in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[PersonalDataChangeStatusViewModel::class.java] }

    override fun onCreate() {
        personalDataComponent().inject(this)
        super.onCreate()
        // A present status goes to onNavigateForward, and an empty Optional goes to onBack.
        viewModel.result.consume { status -> status.toNullable()?.let(onNavigateForward) ?: onBack() }
        // Called on every onCreate; the view model skips a repeat for the same type unless the
        // last attempt failed.
        viewModel.load(changeRequestType)
    }

    @Composable
    override fun View(modifier: Modifier) {
        val failed by viewModel.failed.subscribeAsState(false)
        if (failed) {
            FeatureScreen(title = stringResource(R.string.profile_personal_data_title), modifier = modifier) {
                FeatureError(stringResource(R.string.feature_error_generic))
                // Retry passes the guard in load because failed is true.
                FeatureButton(stringResource(R.string.feature_retry)) { viewModel.load(changeRequestType) }
            }
        } else {
            // Also shown after a result, since the callbacks move the flow on.
            FeatureLoading(modifier)
        }
    }
}
