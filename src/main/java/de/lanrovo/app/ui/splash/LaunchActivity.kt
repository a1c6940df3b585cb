/*
 * Splash screen that decides where the app starts, hands off to that screen and then closes
 * itself. On creation it asks Firebase Dynamic Links for a referral install link and stores any
 * invite code it finds. It also forwards a notification action URI from the launching intent to
 * the deep-link screen. On each resume it checks Google Play services and then asks the view model
 * for the next screen. The answer arrives on the Rx stream registered in registerSubscriptions,
 * which starts the matching activity with a fade and finishes this one.
 */
package de.lanrovo.app.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase

import de.lanrovo.app.R
import de.lanrovo.app.core.managers.GoogleApiAvailabilityManager
import de.lanrovo.app.ui.deeplink.DeepLinkActivity
import de.lanrovo.app.ui.deeplink.DeepLinkProcessor
import de.lanrovo.app.ui.deeplink.DeepLinkResult
import de.lanrovo.app.ui.lockscreen.LockScreenActivity
import de.lanrovo.app.ui.registration.RegistrationActivity
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.base.NonLockableScreen
import de.lanrovo.coreandroid.navigation.WaitinglistNavigator
import de.lanrovo.presentation.viewmodels.splash.LaunchViewModel
import de.lanrovo.presentation.viewmodels.splash.LaunchViewModelContract
import de.lanrovo.presentation.viewmodels.splash.LaunchViewModelContract.NextScreenType
import de.lanrovo.presentation.viewmodels.splash.LaunchViewModelContract.NextScreenType.LoginScreen

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class LaunchActivity : BaseActivity(R.layout.activity_launch), NonLockableScreen {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on the first read of viewModel, so viewModelFactory must already be injected
     * by then; the view model store keeps the same instance across configuration changes.
     */
    private val viewModelDelegate =
        ViewModelLazy(LaunchViewModel::class, { viewModelStore }, { viewModelFactory })

    private val viewModel: LaunchViewModelContract
        get() = viewModelDelegate.value as LaunchViewModelContract

    override val checkVersions: Boolean = false

    @Inject
    lateinit var googleApiAvailabilityManager: GoogleApiAvailabilityManager

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var waitinglistNavigator: WaitinglistNavigator

    override val trackingScreenName: String = this::class.java.simpleName

    private fun maybeHandleBackgroundNotification() {
        // Only acts when the launching intent carries a primaryActionUri string extra; that value
        // is parsed and set as the data URI of a DeepLinkActivity intent.
        intent?.extras?.getString("primaryActionUri")?.let { notificationActionLink ->
            val notificationIntent = Intent(this, DeepLinkActivity::class.java)
            notificationIntent.data = Uri.parse(notificationActionLink)
            startActivity(notificationIntent, null)
        }
    }

    private fun loginScreenIntent(phoneNumber: String?): Intent {
        return Intent(this, LockScreenActivity::class.java).apply {
            putExtra("extra.string.phone_number", phoneNumber)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleReferralInstallDeepLink()
        maybeHandleBackgroundNotification()
    }

    override fun onResume() {
        super.onResume()
        // Without Google Play services no navigation is triggered; the error dialog is shown
        // instead, and the check runs again on the next resume.
        if (googleApiAvailabilityManager.isAvailable()) {
            viewModel.input.triggerNextScreen(isAppRunning = isAppRunning())
        } else {
            infoDialog = googleApiAvailabilityManager.errorDialog()
        }
    }

    /**
     * True when other activities sit below this one in its task; LaunchNavigatorImpl clears the
     * task before starting this screen, which makes this false.
     */
    private fun isAppRunning() = !isTaskRoot

    override fun registerSubscriptions() {
        viewModel.output.run {
            showNextScreen()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Timber::e,
                    onNext = ::showNextScreen
                )
                .addToDisposables()
        }
    }

    /**
     * finish removes the splash from the back stack so Back does not return here, and the
     * transition override replaces the default animation with a cross-fade.
     */
    private fun showNextScreen(nextScreenType: NextScreenType) {
        startActivity(intentFor(nextScreenType))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    /**
     * Exhaustive over NextScreenType; only LoginScreen carries data, a phone number that may be
     * null and is passed to the lock screen as an extra.
     */
    private fun intentFor(nextScreenType: NextScreenType): Intent = when (nextScreenType) {
        is LoginScreen -> loginScreenIntent(nextScreenType.phoneNumber)
        NextScreenType.IntroScreen -> registrationScreenIntent()
        NextScreenType.WaitinglistPositionScreen -> waitinglistPositionIntent()
    }

    private fun registrationScreenIntent() =
        RegistrationActivity.intent(this, RegistrationActivity.StartScreen.Intro)

    private fun waitinglistPositionIntent() = waitinglistNavigator.getIntentForStartScreenPosition(this)

    private fun handleReferralInstallDeepLink() {
        // Both listeners are tied to this activity and are removed when it stops.
        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                extractReferralCode(pendingDynamicLinkData)?.let { referralCode ->
                    preferenceRepository.setInviteReferralCode(referralCode)
                }
            }
            .addOnFailureListener(this) { exception ->
                Timber.e(exception, "Error processing dynamic link")
            }
    }

    /**
     * Returns the referral code only when DeepLinkProcessor classifies the link as an invite
     * referral; null data, a missing link or any other result yields null.
     */
    private fun extractReferralCode(pendingDynamicLinkData: PendingDynamicLinkData?): String? {
        pendingDynamicLinkData?.link?.let { uri ->
            when (val deepLinkResult = DeepLinkProcessor.process(uri)) {
                is DeepLinkResult.InviteReferral -> return deepLinkResult.referralCode
                else -> Unit
            }
        }
        return null
    }
}
