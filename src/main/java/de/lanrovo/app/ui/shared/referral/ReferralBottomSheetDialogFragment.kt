/*
 * Shows a referral bottom sheet with reward amounts, a share action and a clickable terms link.
 * newInstance copies four strings from a ReferralUiModel into the fragment arguments, and
 * onViewCreated reads them back through the argument getters. If any value is missing or empty,
 * the sheet dismisses itself. Otherwise it fills the title and reward texts and wires the cancel,
 * share and terms actions, with the share and terms taps reported to trackingManager.
 * onCreateDialog opens the sheet fully expanded, and a scroll listener toggles a toolbar shadow.
 */
package de.lanrovo.app.ui.shared.referral

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.android.support.AndroidSupportInjection

import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.openMessengerPicker
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.tracking.SimpleTrackingEvents.Referral
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.coreandroid.ui.BaseBottomSheetDialogFragment
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralUiModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.bottom_sheet_referral.*

import timber.log.Timber

class ReferralBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set by the injection in onCreate and used only inside the share and terms click handlers, so
     * it is available before any tap can happen.
     */
    @Inject
    lateinit var trackingManager: SimpleTrackingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so trackingManager is set before the later
        // lifecycle callbacks that wire listeners using it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_referral, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val bottomSheetBehavior = dialog.behavior
        // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
        // collapsed height, so the sheet is either fully expanded or gone.
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val totalReward = totalRewardArgument
        val inviterReward = inviterRewardArgument
        val inviteeReward = inviteeRewardArgument
        val inviterShareLink = shareLinkArgument

        // All four arguments must be non-null and non-empty. For example, an empty inviteUrl from
        // the model fails this check, so the error is logged, the sheet dismisses and no listeners
        // or texts are set up.
        if (totalReward.isNullOrEmpty()
            || inviteeReward.isNullOrEmpty()
            || inviterReward.isNullOrEmpty()
            || inviterShareLink.isNullOrEmpty()
        ) {
            Timber.e("Missing extra parameter in ReferralBottomSheetDialogFragment")
            dismiss()
            return
        }

        setupShadowScrollListener()

        referral_cancel_button.setOnClickListener { dismiss() }
        referral_title.text =
            getString(R.string.referral_title_format, totalReward)
        // The format receives the inviter reward first and the invitee reward second, so the
        // string resource's placeholders must follow that order.
        referral_step_reward.description = (
            getString(
                R.string.referral_item_reward_subtitle_format,
                inviterReward,
                inviteeReward
            )
        )

        // The share picker is opened before the share event is tracked, and this repeats on every
        // tap.
        referral_share_button.setOnClickListener {
            startShareIntent(inviterReward, inviterShareLink)
            trackingManager.track(Referral.share)
        }

        setupTermsAndConditionsView()
    }

    private fun setupShadowScrollListener() {
        // The shadow appears once the content is scrolled 30 pixels or more; for example, scrollY
        // 29 keeps it gone and 30 shows it.
        referral_scroll_view.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                shadowBaseToolbar.visibility =
                    if (scrollY >= 30) View.VISIBLE else View.GONE
            }
        )
    }

    private fun setupTermsAndConditionsView() {
        val disclaimerLink = getString(R.string.referral_disclaimer_argument)
        // The disclaimer link text gets a click handler that opens the terms page and tracks the
        // tap, and is then inserted into the disclaimer format string.
        val spanText = requireActivity().getSpannable(
            R.string.referral_disclaimer_format,
            disclaimerLink.withClick {
                requireActivity().openWebsite(getString(R.string.referral_disclaimer_link))
                trackingManager.track(Referral.tos)
            }
        )

        referral_terms_of_service.run {
            // LinkMovementMethod is required for the clickable span inside the text to receive
            // taps; without it the link text would not react.
            movementMethod = LinkMovementMethod.getInstance()
            text = spanText
        }
    }

    private fun startShareIntent(inviterReward: String, link: String) {
        // The message combines the inviter reward and the share link through the title format, and
        // the second string is passed to the picker as its call-to-action.
        requireActivity().openMessengerPicker(
            getString(
                R.string.referral_share_title_format,
                inviterReward,
                link
            ),
            getString(R.string.referral_share_cta)
        )
    }

    /**
     * Each getter reads the arguments bundle again on every access; requireArguments throws if no
     * bundle was set, and newInstance always sets one.
     */
    private val shareLinkArgument: String?
        get() = getStringFromArgument("extra.string.inviter_share_link")

    private val inviteeRewardArgument: String?
        get() = getStringFromArgument("extra.string.invitee_reward")

    private val inviterRewardArgument: String?
        get() = getStringFromArgument("extra.string.inviter_reward")

    private val totalRewardArgument: String?
        get() = getStringFromArgument("extra.string.total_reward")

    private fun getStringFromArgument(key: String): String? {
        return requireArguments().getString(key)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        val TAG: String = ReferralBottomSheetDialogFragment::class.java.simpleName

        /**
         * The bundle keys written here must match the keys read by the argument getters, or
         * onViewCreated will find null values and dismiss.
         */
        fun newInstance(model: ReferralUiModel): ReferralBottomSheetDialogFragment {
            val fragment = ReferralBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putString("extra.string.total_reward", model.totalReward)
            bundle.putString("extra.string.invitee_reward", model.inviteeReward)
            bundle.putString("extra.string.inviter_reward", model.inviterReward)
            bundle.putString("extra.string.inviter_share_link", model.inviteUrl)
            fragment.arguments = bundle
            return fragment
        }
    }
}
