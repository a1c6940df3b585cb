/*
 * Shows the details of a login attempt with buttons to approve it or say it was not the customer.
 * It shares LoginReviewViewModel with the report dialog through the parent's store. A successful
 * answer emits on done, which calls onApprove. The "not me" link only calls onReport, which sends
 * no request.
 */
package de.lanrovo.loginreview.presentation.review

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.loginreview.di.loginReviewComponent
import de.lanrovo.loginreview.presentation.LoginReviewViewModel
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

/**
 * The details of a login from an unknown device: the customer confirms it, or reports it.
 */
class ReviewScreenNode(
    context: NodeContext,
    private val token: String,
    private val onReport: () -> Unit,
    private val onApprove: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Uses the parent's store so the report dialog gets this same instance; checkNotNull throws
     * when there is no parent.
     */
    private val viewModel by lazy {
        ViewModelProvider(checkNotNull(parent).viewModelStore, viewModelFactory)[LoginReviewViewModel::class.java].also { it.load(token) }
    }

    override fun onCreate() {
        loginReviewComponent().inject(this)
        super.onCreate()
        // done also fires after a successful report, so this callback runs then too if this node
        // is still subscribed.
        viewModel.done.consume { onApprove() }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(LoginReviewViewModel.UiModel())
        FeatureScreen(title = stringResource(R.string.login_review_title), modifier = modifier) {
            // No detail rows show until the attempt loads, or after a failed load; each detail
            // field that is null skips its own row.
            uiModel.attempt?.let { attempt ->
                attempt.device?.let { FeatureRow(it, subtitle = stringResource(R.string.login_review_device)) }
                // The timestamp is read as milliseconds since the epoch and formatted in the
                // default locale's date-time style.
                attempt.timestamp?.let { FeatureRow(DateFormat.getDateTimeInstance().format(Date(it)), subtitle = stringResource(R.string.login_review_time)) }
                // Joins whichever of the city and the country name are present. For example, a
                // city with no country shows just the city, and when both are missing there is no
                // row.
                listOfNotNull(attempt.city, attempt.country?.countryName()).takeIf { it.isNotEmpty() }?.let {
                    FeatureRow(it.joinToString(", "), subtitle = stringResource(R.string.login_review_place))
                }
                attempt.ip?.let { FeatureRow(it, subtitle = stringResource(R.string.login_review_ip)) }
            }
            // Covers both a failed load and a failed approve, since they share the flag.
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            // Disabled while an answer is in flight.
            FeatureButton(stringResource(R.string.login_review_approve), enabled = !uiModel.busy, onClick = viewModel::onApprove)
            FeatureLink(stringResource(R.string.login_review_not_me), onClick = onReport)
        }
    }
}
