/*
 * Shows the user's waiting-list position, or a fallback layout without one, and links to social
 * profiles, a website and a friend invite. Clicks go to the view model's input, and view-model
 * output streams are observed on the main thread to switch layouts, toggle the progress bar, show
 * errors and the invite picker, and move on to the next screen. Two feature flags gate the page:
 * with the position flag off, the fallback layout is shown and no streams are observed. With the
 * invite flag off, the invite button group stays hidden.
 */
package de.lanrovo.waitinglist.presentation.position

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.feature.flag.FeatureFlagWaitingListInviteFriends
import de.lanrovo.common.feature.flag.FeatureFlagWaitingListPosition
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.openMessengerPicker
import de.lanrovo.coreandroid.extensions.openSchema
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.waitinglist.R
import de.lanrovo.waitinglist.presentation.intro.WaitinglistActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import timber.log.Timber

class WaitinglistPositionFragment : BaseFragment(R.layout.fragment_waitinglist_position) {

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to be set up.
         */
        fun newInstance() = WaitinglistPositionFragment()
    }

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var featureFlagProvider: FeatureFlagProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The injected factory builds the view model, so viewModelFactory must be injected before
     * viewModel is first read.
     */
    private val viewModel: WaitinglistPositionViewModel by viewModels { viewModelFactory }

    /**
     * Exposes the view model only through its contract's input and output sides, which are all
     * this fragment uses.
     */
    private val viewModelContract: WaitinglistPositionViewModelContract
        get() = viewModel

    /**
     * Resolves to the simple class name, "WaitinglistPositionFragment".
     */
    override val trackingScreenName: String = WaitinglistPositionFragment::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.buttonInviteFriend).setOnClickListener {
            viewModelContract.input.inviteClicked()
        }

        requireView().findViewById<ImageView>(R.id.buttonFacebook).setOnClickListener {
            openFacebook()
        }

        requireView().findViewById<ImageView>(R.id.buttonTwitter).setOnClickListener {
            openTwitter()
        }

        requireView().findViewById<ImageView>(R.id.buttonInstagram).setOnClickListener {
            openInstagram()
        }

        requireView().findViewById<ImageView>(R.id.buttonWebsite).setOnClickListener {
            openWebsite()
        }

        // Sets the fallback layout at once, because with this flag off registerSubscriptions
        // observes nothing that would switch layouts later.
        if (!showPositionFeatureEnabled()) {
            showNoPositionLayout()
        }
    }

    /**
     * Formats the profile id into the same URL string resource for both the app schema and the
     * fallback URL passed to openSchema.
     */
    private fun openFacebook() {
        val facebookProfileId = getString(R.string.waitinglist_facebook_profile_id)
        val schema = getString(R.string.waitinglist_facebook_url, facebookProfileId)
        val fallbackUrl = getString(R.string.waitinglist_facebook_url, facebookProfileId)

        val activity = requireActivity()

        activity.openSchema(schema, fallbackUrl)
    }

    /**
     * Unlike openFacebook, the schema and the fallback URL come from two different string
     * resources, each formatted with the same user id.
     */
    private fun openTwitter() {
        val twitterUserId = getString(R.string.waitinglist_twitter_user_id)
        val schema = getString(R.string.waitinglist_twitter_app_scheme, twitterUserId)
        val fallbackUrl = getString(
            R.string.waitinglist_twitter_url,
            twitterUserId
        )

        val activity = requireActivity()

        activity.openSchema(schema, fallbackUrl)
    }

    /**
     * Uses one formatted profile URL as both the schema and the fallback argument.
     */
    private fun openInstagram() {
        val instagramUserProfileId = getString(R.string.waitinglist_instagram_user)
        val instagramUserProfileUrl = getString(
            R.string.waitinglist_instagram_url,
            instagramUserProfileId
        )

        val activity = requireActivity()

        activity.openSchema(instagramUserProfileUrl, instagramUserProfileUrl)
    }

    private fun openWebsite() {
        val activity = requireActivity()
        val url = getString(R.string.trade_republic_website_url)

        activity.openWebsite(url)
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        if (!showPositionFeatureEnabled()) {
            // This early return also skips the progress, error, invite and next-screen streams,
            // not just the position stream.
            return // Don't register subscriptions if view elements are hidden anyway.
        }

        // Each subscription is added to disposables, and an error is only logged, so a failed
        // stream stops updating without a crash.
        disposables += viewModelContract
            .output
            .getPosition()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { optionalPosition ->
                    val position = optionalPosition.toNullable()
                    if (position == null) {
                        // An empty Optional maps to null here, so an absent position switches to
                        // the no-position layout, even after a position was shown.
                        showNoPositionLayout()
                    } else {
                        showPositionLayout(position)
                    }
                }
            )

        disposables += viewModelContract
            .output
            .progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    requireView().findViewById<MaterialProgressBar>(R.id.progressBar).isVisible = it
                }
            )

        disposables += viewModelContract
            .output
            .showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { errorType ->
                    infoDialog = errorDialogCreator.create(errorType, requireActivity())
                }
            )

        disposables += viewModelContract
            .output.showInviteDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { inviteUrl ->
                    val activity = requireActivity()
                    val defaultMessage = getString(R.string.waitinglist_invite_msg_format, inviteUrl)
                    val subjectLine = getString(R.string.waitinglist_invite_subject)
                    activity.openMessengerPicker(defaultMessage, subject = subjectLine)
                }
            )

        disposables += viewModelContract
            .output
            .showNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { launchWaitingList() }
            )
    }

    private fun launchWaitingList() {
        val activity = requireActivity()
        // Passes the Success start-screen id under the extra key, so the new activity opens on
        // that screen.
        val intent = Intent(activity, WaitinglistActivity::class.java).apply {
            putExtra("extra.string.start_screen", WaitinglistActivity.StartScreen.Success.id)
        }
        activity.startActivity(intent, null)
        // Finishing the host activity takes it off the back stack, so Back from the new screen
        // does not return here.
        activity.finish()
    }

    private fun showNoPositionLayout() {
        requireView().findViewById<LinearLayout>(R.id.wrapperTextPosition).isVisible = false
        requireView().findViewById<TextView>(R.id.textInfoDescription).isVisible = true
        // Hides the invite buttons whatever the invite flag says.
        showInviteFriendsSection(false)

        val set = ConstraintSet()
        val layout = requireView().findViewById<ConstraintLayout>(R.id.wrapperContent)

        // A null transition makes TransitionManager use its default transition, and a bias of 0.5
        // centres the headline vertically.
        set.handleChange(layout, transition = null) { constraintSet ->
            constraintSet.setVerticalBias(R.id.wrapperHeadline, 0.5f)
        }
    }

    private fun showPositionLayout(position: String) {
        // Fade out info text.
        val infoText = requireView().findViewById<TextView>(R.id.textInfoDescription)
        // Only the alpha changes, so the info text fades out but stays visible and keeps its space
        // in the layout.
        infoText.animateHidden(durationMillis = 200L)
        showInviteFriendsSection(true)

        requireView().findViewById<TextView>(R.id.textPosition).text = position
        requireView().findViewById<TextView>(R.id.textDescription).text =
            getString(R.string.waitinglist_position_description)
        // Marking the wrapper visible comes first, so the alpha animation runs on a view that is
        // on screen.
        requireView().findViewById<LinearLayout>(R.id.wrapperTextPosition).isVisible = true
        requireView().findViewById<LinearLayout>(R.id.wrapperTextPosition).animateShown(durationMillis = 1000L)

        // Update view constraints.
        val boundChanges = ChangeBounds()
        boundChanges.interpolator = AccelerateDecelerateInterpolator()
        boundChanges.duration = 400L

        val set = ConstraintSet()
        val layout = requireView().findViewById<ConstraintLayout>(R.id.wrapperContent)

        // A bias of 0.0 pins the headline to the top, and ChangeBounds animates that move over 400
        // ms with ease-in-out timing.
        set.handleChange(layout, boundChanges) { constraintSet ->
            constraintSet.setVerticalBias(R.id.wrapperHeadline, 0.0f)
        }
    }

    /**
     * Clones the layout's current constraints, lets the handler edit them and applies the result.
     * beginDelayedTransition must run before applyTo so the transition records the starting
     * bounds; called after, the change would jump without animating.
     */
    private fun ConstraintSet.handleChange(
        view: ConstraintLayout,
        transition: Transition?,
        handler: (ConstraintSet) -> Unit
    ) {
        clone(view)
        TransitionManager.beginDelayedTransition(view, transition)

        handler(this)

        applyTo(view)
    }

    private fun showInviteFriendsSection(show: Boolean) {
        // With the invite flag off the group is always GONE, so show has no effect, e.g. show =
        // true still gives GONE.
        if (!inviteFriendsFeatureEnabled()) {
            requireView().findViewById<View>(R.id.buttonGroup).visibility = View.GONE
            return
        }
        requireView().findViewById<View>(R.id.buttonGroup).visibility =
            if (show) View.VISIBLE else View.GONE
    }

    /**
     * Queries the provider on every call rather than caching, so each of the two call sites reads
     * the flag's value at that moment.
     */
    private fun showPositionFeatureEnabled() =
        featureFlagProvider.isFeatureEnabled(FeatureFlagWaitingListPosition.INSTANCE)

    private fun inviteFriendsFeatureEnabled() =
        featureFlagProvider.isFeatureEnabled(FeatureFlagWaitingListInviteFriends.INSTANCE)

    /**
     * Only animates alpha toward 1 and does not change visibility, so callers must make the view
     * visible themselves.
     */
    private fun View.animateShown(durationMillis: Long) {
        animate()
            .alpha(1f)
            .setDuration(durationMillis)
            .start()
    }

    /**
     * Leaves the view visible and in the layout at alpha 0.
     */
    private fun View.animateHidden(durationMillis: Long) {
        animate()
            .alpha(0f)
            .setDuration(durationMillis)
            .start()
    }
}
