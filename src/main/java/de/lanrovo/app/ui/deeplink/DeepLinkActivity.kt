/*
 * Receives deep-link and universal-link intents, acts on them and finishes at once. An intent goes
 * from handleDeeplink through Firebase Dynamic Links resolution to handleDeepLink, which branches
 * on whether the user is registered. For signed-out users, DeepLinkProcessor turns the link into a
 * DeepLinkResult, which either opens email verification or stores a referral code. Apart from
 * verification, each handled outcome ends in launchAppIfNeeded, which relies on isAppRunning being
 * set in onCreate before any link is handled.
 */
package de.lanrovo.app.ui.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import dagger.android.AndroidInjection
import dagger.android.support.DaggerAppCompatActivity
import de.lanrovo.app.ui.deeplink.DeepLinkResult.InviteReferral
import de.lanrovo.app.ui.deeplink.DeepLinkResult.WaitingListReferral
import de.lanrovo.app.ui.deeplink.DeepLinkResult.WaitingListVerification
import de.lanrovo.app.ui.splash.LaunchActivity
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.coreandroid.navigation.WaitinglistNavigator
import de.lanrovo.domain.interactor.user.IsRegisteredUseCase
import javax.inject.Inject
import timber.log.Timber

/*
    This activity handles clicks on universal links and
    deeplinks and finishes right away.

    There are two possible cases:
        - User is already signed in --> the access is logged and LaunchActivity is opened if the app isn't running
        - User is signed out --> the deeplink is processed, then LaunchActivity is opened if needed

    If the user is signed out the deeplinks will be processed: a waitinglist verification opens the email
    verification, referral codes are stored before LaunchActivity is launched.
 */
class DeepLinkActivity : DaggerAppCompatActivity() {

    @Inject lateinit var isRegisteredUseCase: IsRegisteredUseCase
    @Inject lateinit var waitinglistNavigator: WaitinglistNavigator
    @Inject lateinit var preferenceRepository: PreferenceRepository
    @Inject lateinit var trackEventUseCase: TrackEventUseCase
    @Inject lateinit var featureFlagProvider: FeatureFlagProvider

    /**
     * True when other activities sit below this one in the task. In that case LaunchActivity is
     * not opened.
     */
    private var isAppRunning = false

    private fun openLaunchActivity() {
        startActivity(Intent(this, LaunchActivity::class.java), null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Must run before handleDeeplink, because launchAppIfNeeded reads this flag.
        isAppRunning = !isTaskRoot
        handleDeeplink(intent)

        // Called right away, while the dynamic-link lookup in handle may still be pending. Its
        // listeners then run on the finishing activity.
        finish()
    }

    /**
     * Handles a link sent to an existing instance. isAppRunning keeps the value computed in
     * onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            handleDeeplink(intent)
        } else {
            launchAppIfNeeded()
        }
        finish()
    }

    private fun handleDeeplink(intent: Intent) {
        val action = intent.action
        val data = intent.data

        // Only an ACTION_VIEW intent with data is treated as a link. A missing Uri or any other
        // action just launches the app if needed.
        if (data == null) {
            // no deeplinks data, just launch
            launchAppIfNeeded()
        } else if (action == Intent.ACTION_VIEW) {
            handle(intent, data)
        } else {
            launchAppIfNeeded()
        }
    }

    private fun handle(intent: Intent, appLinkData: Uri) {
        // The lookup is asynchronous. A resolved dynamic link takes precedence, and the raw intent
        // Uri is used when Firebase returns no link.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                // process dynamiclink
                val deepLink = pendingDynamicLinkData?.link
                if (deepLink != null) {
                    handleDeepLink(deepLink)
                } else {
                    // if there was no dynamiclink, check deeplinks
                    handleDeepLink(appLinkData)
                }
            }
            .addOnFailureListener { exception ->
                Timber.e(exception, "error processing dynamic link")
                launchAppIfNeeded()
            }
    }

    private fun handleDeepLink(appLinkData: Uri) {
        // check if user is registered
        val isRegisteredUser = isRegisteredUseCase()
        val deeplinkPath = appLinkData.toString()
        // For a registered user the link is only logged and never acted on.
        if (isRegisteredUser) {
            handleForSignedInUser(deeplinkPath, appLinkData)
        } else {
            handleForSignedOutUser(appLinkData)
        }
    }

    private fun handleForSignedInUser(deeplinkPath: String, appLinkData: Uri) {
        // The IllegalAccessException only carries the message into the error log; nothing is
        // thrown.
        logUnauthorizedDeeplinkAccess(deeplinkPath)
        launchAppIfNeeded()
    }

    private fun logUnauthorizedDeeplinkAccess(deeplinkPath: String) {
        Timber.e(IllegalAccessException("Launching $deeplinkPath which should not be used!"))
    }

    private fun handleForSignedOutUser(deepLinkUri: Uri) {
        val result = DeepLinkProcessor.process(deepLinkUri)

        // Verification opens its own screen and does not launch the app. Both referral cases store
        // the code before launching, and an unrecognised link just launches.
        when (result) {
            is WaitingListVerification -> openVerificationActivity(result.token)
            is WaitingListReferral -> {
                storeWaitingListReferralCode(result.code)
                launchAppIfNeeded()
            }
            is InviteReferral -> {
                storeInviteReferralCode(result.referralCode)
                launchAppIfNeeded()
            }
            null -> launchAppIfNeeded()
        }
    }

    private fun storeInviteReferralCode(referralCode: String?) {
        referralCode?.let {
            preferenceRepository.setInviteReferralCode(referralCode)
        }
    }

    /**
     * A null code stores nothing and sends no WaitingInviteAccepted event.
     */
    private fun storeWaitingListReferralCode(referralCode: String?) {
        referralCode?.let {
            preferenceRepository.setWaitingListReferralCode(it)
            trackEventUseCase(TrackingEvent.WaitingInviteAccepted)
        }
    }

    private fun launchAppIfNeeded() {
        if (!isAppRunning) {
            openLaunchActivity()
        }
    }

    private fun openVerificationActivity(token: String?) {
        waitinglistNavigator.openEmailVerification(this, token)
    }
}
