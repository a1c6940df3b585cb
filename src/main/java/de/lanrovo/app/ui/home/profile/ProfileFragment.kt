/*
 * Runs the profile screen: a payout balance, pay-in and pay-out buttons, and a paged timeline list
 * drawn by the injected ProfileController inside a TRRecyclerView. onViewCreated wires the list,
 * the scroll paging, pull-to-refresh and the click listeners. registerSubscriptions then pushes
 * each view model output into a view or into the controller. User actions go back as calls on
 * viewModel.input, or open activities and bottom sheets. The adapter observer added in
 * onViewCreated is removed again in onDestroyView.
 */
package de.lanrovo.app.ui.home.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.lanrovo.app.R
import de.lanrovo.app.core.navigation.AttributeActionNavigator
import de.lanrovo.app.ui.home.profile.controllers.ProfileController
import de.lanrovo.app.ui.home.profile.listmodels.timeline.ProfileTimelineBalanceEntryModel
import de.lanrovo.app.ui.home.profile.listmodels.timeline.ProfileTimelineEntryModel
import de.lanrovo.app.ui.home.timelinedetail.TimelineDetailBottomSheet
import de.lanrovo.app.ui.payout.PayoutActivity
import de.lanrovo.app.ui.settings.SettingsActivity
import de.lanrovo.app.ui.settings.cashaccount.CashAccountActivity
import de.lanrovo.app.ui.shared.referral.ReferralBottomSheetDialogFragment
import de.lanrovo.common.feature.flag.FeatureFlagInPayment
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.openMessengerPicker
import de.lanrovo.coreandroid.navigation.PaymentNavigator
import de.lanrovo.coreandroid.tracking.SimpleTrackingEvents
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.presentation.viewmodels.profile.ProfileTrackingEvents
import de.lanrovo.presentation.viewmodels.profile.ProfileViewModel
import de.lanrovo.presentation.viewmodels.profile.ProfileViewModelContract
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralUiModel
import de.lanrovo.ui.atoms.ToolbarShadowView
import javax.inject.Inject
import kotlin.properties.Delegates

class ProfileFragment : BaseFragment(R.layout.fragment_profile) {

    override val trackingScreenName = "user_profile"

    /**
     * Created lazily on first read, so viewModelFactory must already be injected by the time
     * onViewCreated or registerSubscriptions touches viewModel.
     */
    private val viewModel: ProfileViewModelContract by viewModels<ProfileViewModel> { viewModelFactory }
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var profileController: ProfileController
    @Inject
    lateinit var simpleTrackingManager: SimpleTrackingManager
    @Inject
    lateinit var paymentNavigator: PaymentNavigator
    @Inject
    lateinit var featureFlagProvider: FeatureFlagProvider

    private lateinit var profileList: TRRecyclerView

    /**
     * Holds the exact instance registered on the controller's adapter, so onDestroyView can
     * unregister that same object.
     */
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Any assignment runs this check first. If the current sheet is visible, the assignment is
     * rejected and the new sheet is never shown, so a second tap while a detail sheet is open does
     * nothing. Otherwise the new sheet is shown first and then stored; assigning null just clears
     * the field.
     */
    private var bottomSheetDialog: TimelineDetailBottomSheet? by Delegates.vetoable(null) { _, oldSheet, newSheetDialog ->
        if (oldSheet?.isVisible == true) {
            false
        } else {
            newSheetDialog?.show(parentFragmentManager, newSheetDialog.tag)
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileList = requireView().findViewById(R.id.listProfile)
        profileList.setController(profileController)
        profileList.addOnScrollListener(scrollListener { recyclerView ->
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Load the next page once the end of the list has been reached
            val totalCount: Int = layoutManager.itemCount
            // This is the index just past the last visible row. With itemCount 20, childCount 6
            // and first visible 14, it is 20 >= 20, so loadMore runs. The 1 <= totalCount guard
            // skips an empty list. The check runs on every onScrolled call, so loadMore can be
            // called again while the end stays visible.
            val lastPossibleVisibleItem = layoutManager.childCount + layoutManager.findFirstVisibleItemPosition()
            if (1 <= totalCount && (lastPossibleVisibleItem >= totalCount)) viewModel.input.loadMore()
        })
        profileList.scrolledToTopListener { atTop ->
            requireView().findViewById<ToolbarShadowView>(R.id.toolbar_shadow).isVisible = !atTop
        }
        val dataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Rows inserted at position 0, such as a fresh timeline, scroll the list back to
                // the top so they are seen. Pages appended further down leave the scroll position
                // alone.
                if (positionStart == 0) profileList.scrollToPosition(0)
            }
        }
        adapterDataObserver = dataObserver
        profileController.adapter.registerAdapterDataObserver(dataObserver)

        // The spinner started by this gesture is stopped only when hideSwipeRefreshProgress emits.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            viewModel.input.reloadTimeline()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.blue)
        registerClickListener()
    }

    /**
     * Adapts a plain lambda to OnScrollListener, calling it after each scroll with dx and dy
     * dropped.
     */
    private fun scrollListener(scrolled: (recyclerView: RecyclerView) -> Unit): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolled(recyclerView)
            }
        }
    }

    override fun registerSubscriptions() {
        viewModel.output.availablePayoutCash.observe {
            requireView().findViewById<TextView>(R.id.textAmount).text = it
        }

        viewModel.output.timelineActionItems.observe {
            profileController.actionItems = it
        }

        // timelineData replaces the controller's entries, while moreTimelineData appends the next
        // page fetched by loadMore.
        viewModel.output.timelineData.observe {
            profileController.setTimelineEntries(it)
        }

        viewModel.output.moreTimelineData.observe {
            profileController.addTimelineEntries(it)
        }

        viewModel.output.hideSwipeRefreshProgress.observe {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        }

        viewModel.output.showInviteFriends.observe {
            showInvitePopup()
        }

        viewModel.output.showInviteReferral.observe {
            displayInviteReferral(it)
        }

        viewModel.output.showCashAccountScreen.consume {
            CashAccountActivity.start(requireActivity(), it)
        }

        viewModel.output.showPayOutButton.observe {
            requireView().findViewById<Button>(R.id.buttonPayOut).isVisible = it
        }
    }

    /**
     * A referral model replaces the plain invite button. The button is hidden, the model goes into
     * the controller's list, and a click on it opens the sheet with the same model.
     */
    private fun displayInviteReferral(referralUiModel: ReferralUiModel) {
        requireView().findViewById<Button>(R.id.buttonInviteFriends).isVisible = false
        profileController.referralItem = referralUiModel

        profileController.onReferralClickListener = View.OnClickListener { showReferralBottomDialog(referralUiModel) }
    }

    private fun showReferralBottomDialog(referralUiModel: ReferralUiModel) {
        val bottomSheet = ReferralBottomSheetDialogFragment.newInstance(referralUiModel)
        bottomSheet.show(parentFragmentManager, ReferralBottomSheetDialogFragment.TAG)
        // The referral entry event is tracked only after the sheet has been asked to show.
        simpleTrackingManager.track(SimpleTrackingEvents.Referral.Entry.profile)
    }

    private fun showInvitePopup() {
        requireActivity().openMessengerPicker(getString(R.string.invite_friends_share_text), getString(R.string.settings_service_invite_title))
    }

    private fun registerClickListener() {
        requireView().findViewById<ImageView>(R.id.iconSettings).setOnClickListener {
            requireActivity().apply {
                startActivity(Intent(this, SettingsActivity::class.java), null)
            }
        }

        requireView().findViewById<Button>(R.id.buttonPayOut).setOnClickListener {
            simpleTrackingManager.track(ProfileTrackingEvents.payOutClicked)
            requireActivity().apply {
                // This is called on the host activity, so the result goes to the activity's
                // onActivityResult and not to this fragment.
                startActivityForResult(
                    Intent(this, PayoutActivity::class.java),
                    23
                )
            }
        }

        requireView().findViewById<Button>(R.id.buttonPayIn).setOnClickListener {
            simpleTrackingManager.track(ProfileTrackingEvents.payInClicked)
            // The flag picks the path. When on, the payment navigator opens its own flow; when
            // off, the view model decides, and its showCashAccountScreen output is what opens
            // CashAccountActivity here.
            if (featureFlagProvider.isFeatureEnabled(FeatureFlagInPayment.INSTANCE)) {
                paymentNavigator.start(requireActivity())
            } else {
                viewModel.input.cashAccountClicked()
            }
        }

        // Action items and ordinary entries share the same handling through openTimelineDetail.
        profileController.onTimelineActionItemClickListener = object :
            ProfileTimelineEntryModel.TimelineEntryClickListener {
            override fun onTimelineEntryClick(action: AttributeAction) {
                openTimelineDetail(action, requireActivity())
            }

        }
        profileController.onTimelineEntryClickListener = object :
            ProfileTimelineEntryModel.TimelineEntryClickListener {
            override fun onTimelineEntryClick(action: AttributeAction) {
                openTimelineDetail(action, requireActivity())
            }

        }

        profileController.onBalanceEntryClickListener = object :
            ProfileTimelineBalanceEntryModel.TimelineBalanceEntryClickListener {
            // Balance entries carry only an id, so they skip openTimelineDetail and open a
            // Timeline detail sheet directly.
            override fun onTimelineBalanceEntryClick(id: String) {
                showSheetBottomDialog(id)
            }
        }

        requireView().findViewById<Button>(R.id.buttonInviteFriends).setOnClickListener {
            viewModel.input.inviteFriendsClicked()
        }
    }

    /**
     * Only TimelineDetail actions stay in this fragment as a bottom sheet. Every other action is
     * handed to AttributeActionNavigator with the host activity.
     */
    private fun openTimelineDetail(action: AttributeAction, localActivity: Activity) {
        if (action is AttributeAction.TimelineDetail) {
            showSheetBottomDialog(action.id)
        } else {
            AttributeActionNavigator.navigate(localActivity, action)
        }
    }

    private fun showSheetBottomDialog(localPayload: String) {
        // The assignment goes through the vetoable delegate, which shows the sheet. If a sheet is
        // already visible, this new instance is dropped unshown.
        bottomSheetDialog =
            TimelineDetailBottomSheet.newInstance(
                localPayload,
                TimelineDetailBottomSheet.Companion.Type.Timeline
            ).apply {
                successListener = { actionSuccess() }
            }
    }

    /**
     * Called when a detail sheet reports success: the timeline is fetched again and the list
     * scrolls smoothly back to the top.
     */
    private fun actionSuccess() {
        viewModel.input.reloadTimeline()
        profileList.smoothScrollToPosition(0)
    }

    override fun onDestroyView() {
        // Each onViewCreated registers a new observer. Without this, a recreated view would pile
        // up observers that still scroll a list from a destroyed view.
        adapterDataObserver?.let { profileController.adapter.unregisterAdapterDataObserver(it) }
        adapterDataObserver = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle to restore.
         */
        fun newInstance(): Fragment {
            return ProfileFragment()
        }
    }
}
