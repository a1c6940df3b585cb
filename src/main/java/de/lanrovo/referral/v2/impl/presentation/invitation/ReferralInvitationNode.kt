/*
 * Shows one invitation's reward progress. ReferralInvitationViewModel fetches the invitation from
 * ReferralRepository into a BehaviorSubject of UiModel. ReferralInvitationNode builds that
 * ViewModel after injection and starts the load for its invitationId. It then draws the loading
 * view, the reward steps or an error from the latest state.
 */
package de.lanrovo.referral.v2.impl.presentation.invitation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.referral.v2.impl.data.InvitationApiModel
import de.lanrovo.referral.v2.impl.data.ReferralRepository
import de.lanrovo.referral.v2.impl.di.referralComponent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class ReferralInvitationViewModel @Inject constructor(private val referralRepository: ReferralRepository) : BaseViewModel() {

    data class UiModel(val invitation: InvitationApiModel? = null, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())

    val uiModel: Observable<UiModel> = state

    fun load(invitationId: String) {
        // Nothing is reset first, so an earlier state stays until this request answers.
        referralRepository.getInvitation(invitationId).observe({ state.onNext(UiModel(it)) }, { state.onNext(UiModel(failed = true)) })
    }
}

/**
 * How far an invited friend is, and the reward's steps.
 */
class ReferralInvitationNode(
    context: NodeContext,
    private val invitationId: String,
    private val backPressed: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The load starts on the first read, which comes from View; that read must follow the inject
     * in onCreate so the lateinit factory is set.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ReferralInvitationViewModel::class.java].also { it.load(invitationId) } }

    override fun onCreate() {
        referralComponent().inject(this)
        super.onCreate()
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(ReferralInvitationViewModel.UiModel())
        val reward = uiModel.invitation?.rewardStatus
        // Loading shows until the invitation carries a reward status or the request fails.
        if (reward == null && !uiModel.failed) return FeatureLoading(modifier)
        // After a failure, reward is null, so the title falls back to the generic referral title
        // and no steps show.
        FeatureScreen(title = reward?.title ?: stringResource(R.string.referral_title), subtitle = reward?.subtitle, modifier = modifier, onBack = backPressed) {
            // Completed steps are drawn as selected rows.
            reward?.steps?.forEach { FeatureRow(it.title, subtitle = it.subtitle, selected = it.completed) }
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
        }
    }
}
