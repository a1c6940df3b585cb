package de.lanrovo.app.jobs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.RemoteMessage
import de.lanrovo.app.R
import de.lanrovo.app.core.LanroVoApplication
import de.lanrovo.app.core.services.PushNotificationMessagingService
import de.lanrovo.app.ui.home.HomeActivity
import de.lanrovo.app.ui.lockscreen.LockScreenActivity
import de.lanrovo.app.ui.registration.RegistrationActivity
import de.lanrovo.app.ui.reset.mobilenumber.MobileNumberResetSmsCodeFragment
import de.lanrovo.app.ui.reset.mobilenumber.ResetMobileNumberActivity
import de.lanrovo.app.ui.reset.mobilenumber.ResetMobileNumberPhoneNumberFragment
import de.lanrovo.app.ui.reset.pin.PinResetPukFragment
import de.lanrovo.app.ui.reset.pin.ResetPinActivity
import de.lanrovo.app.ui.reset.pin.ResetPinFragment
import de.lanrovo.app.ui.settings.SettingsActivity
import de.lanrovo.app.ui.splash.LaunchActivity
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.data.repositories.PreferenceRepositoryImpl
import de.lanrovo.host.AppHost
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.host.backend.Tokens
import de.lanrovo.local.managers.SharedPreferencesManager
import de.lanrovo.testing.AppTask
import de.lanrovo.waitinglist.presentation.intro.WaitinglistActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The account's ways in and out, on the app's graph against the backend stand-in: a link that opens the app, a push
 * notification, a forgotten PIN and a lost phone reset with the PUK, the logout, the waiting list of a country not yet
 * served (its email sent again, the place on it and the friends invited), the session renewed with the refresh token,
 * and the update that the backend demands of an old app.
 */
@RunWith(AppHost::class)
@Config(qualifiers = "h2000dp") // a tall screen, on which the lists lay out all their rows
class AccountJobsTest {
    private val standIn = BackendStandIn.start()
    private val customer = Customer(standIn)
    private val task = customer.task

    /**
     * Restores what the version and session tests change: a deprecated version of 0.0.0, which no
     * app is older than, a recommended version equal to the app's own, so no reminder shows, and
     * sessions of 600 s.
     */
    @After
    fun closeTheScreens() {
        task.close()
        standIn.deprecatedVersion = "0.0.0"
        standIn.recommendedVersion = BackendStandIn.APP_VERSION
        Tokens.sessionSeconds = 600
    }

    /**
     * The fragment in the activity's main frame, used to tell the steps of the reset flows apart;
     * the cast throws if the top activity is not a FragmentActivity.
     */
    private fun screen() = (task.top as FragmentActivity).supportFragmentManager.findFragmentById(R.id.frameFragment)

    /**
     * The SMS code and the PUK are both typed into this same code field.
     */
    private fun AppTask.code(code: String) = view<EditText>(R.id.pinCodeView)!!.setText(code)

    /**
     * The backend names other app versions ([change]), which the app reads again, as it does at its next start. The
     * app's own read at this start, on Rx's IO scheduler, is waited for first: it stores the versions named before (the
     * recommended one in place of the default "0.0.0"), and could otherwise store them after this read.
     */
    private fun theBackendNamesOtherVersions(change: BackendStandIn.() -> Unit) {
        val stored = SharedPreferencesManager(customer.app)
        val end = System.currentTimeMillis() + 30_000
        // Polled every 50 ms for at most 30 s; past that, check throws with the message below.
        while (stored.getRecommendedVersion() == "0.0.0") {
            check(System.currentTimeMillis() < end) { "the app's own read of the versions at its start did not end" }
            Thread.sleep(50)
        }
        standIn.change()
        (customer.app as LanroVoApplication).assetsRepository.fetchBlockerState().blockingAwait()
    }

    @Test
    fun anInviteLinkKeepsItsReferralCodeAndOpensTheApp() {
        // A referral deep link; the code in its path is what must end up in the preferences.
        task.start(Intent(Intent.ACTION_VIEW, Uri.parse("lanrovo://referral/FRIEND42")))
        // Either screen may come first after the link, depending on where the launch routes a
        // device without an account.
        task.runUntil("the app's launch") { top is LaunchActivity || top is RegistrationActivity }
        assertEquals("FRIEND42", SharedPreferencesManager(customer.app).getInviteReferralCode())
    }

    @Test
    fun aPushNotificationShowsAndOpensTheAppWhenTapped() {
        val service = Robolectric.buildService(PushNotificationMessagingService::class.java).create().get()
        // The bundle carries a notification title and body, plus a primaryActionUri with the link
        // that a tap should open.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Order executed")
            putString("gcm.notification.body", "You bought 2 shares")
            putString("primaryActionUri", "lanrovo://referral/PUSH7")
        }))
        // single fails unless exactly one notification was posted.
        val notification = shadowOf(customer.app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        assertEquals("Order executed", shadowOf(notification).contentTitle)
        // savedIntent is the intent inside the notification's PendingIntent; the test starts it
        // itself in place of a tap.
        val tapped = shadowOf(notification.contentIntent).savedIntent
        task.start(tapped)
        task.runUntil("the app") { top is LaunchActivity || top is RegistrationActivity }
    }

    @Test
    fun aForgottenPinIsResetWithTheSmsCodeAndThePuk() {
        task.start(Intent(customer.app, LockScreenActivity::class.java).putExtra("extra.string.phone_number", customer.phone))
        task.runUntil("the lock screen") { view<android.view.View>(R.id.pinPad) != null }
        val forgot = customer.app.getString(R.string.login_forgot_pin_button)
        val reset = customer.app.getString(R.string.login_pin_reset_positive_button)
        // Each pass of the condition taps forgot only while the reset button's text is absent, so
        // once the question shows, no further tap is made.
        task.runUntil("the question") {
            // the lock screen answers the PIN pad's action once it has bound its view model
            if (reset !in texts()) tap(forgot)
            reset in texts()
        }
        task.tap(reset)
        task.runUntil("the SMS code") { top is ResetPinActivity && view<EditText>(R.id.pinCodeView) != null }
        // The last code sent to the customer's phone is the one for this reset.
        task.code(standIn.log.codesFor(customer.phone).last())
        task.runUntil("the PUK") { screen() is PinResetPukFragment }
        assertTrue(customer.app.getString(R.string.reset_puk_title) in task.texts())
        // The account's PUK, as the bank holds it, answers the PUK step.
        task.code(customer.account.puk)
        task.runUntil("the new PIN") { screen() is ResetPinFragment }
        customer.enterPin("2468")
        // The new PIN and its confirmation both show a pin pad; the confirmation is recognised by
        // the fragment no longer being ResetPinFragment.
        task.runUntil("the new PIN's confirmation") { screen() !is ResetPinFragment && view<android.view.View>(R.id.pinPad) != null }
        customer.enterPin("2468")
        // Success is read from the bank under its lock: the stored PIN must have become the new
        // one.
        task.runUntil("the new PIN") { synchronized(standIn.bank) { customer.account.pin == "2468" } }
    }

    @Test
    fun aLostPhonesNumberIsReplacedWithThePukAndAnSmsCode() {
        // the installation process that a new phone starts (the device reset) names the account
        val installation = synchronized(standIn.bank) { standIn.bank.startProcess("device reset", customer.account, customer.phone) }
        // The reset screen is started with the id of the process just opened in the bank.
        task.start(Intent(customer.app, ResetMobileNumberActivity::class.java).putExtra("extra.string.installation_process_id", installation.id))
        task.runUntil("the PUK's process") {
            synchronized(standIn.bank) { standIn.bank.processes.values.any { it.kind == "number reset" && it.accountId == customer.account.id } } &&
                view<android.view.View>(R.id.progress_bar)?.isShown == false
        }
        task.code(customer.account.puk)
        task.runUntil("the new number") { screen() is ResetMobileNumberPhoneNumberFragment && view<EditText>(R.id.inputPhoneNumber) != null }
        // A fresh random number after 152 to replace the customer's.
        val number = "152" + (10_000_000..99_999_999).random()
        task.view<EditText>(R.id.inputPhoneNumber)!!.setText(number)
        task.runUntil("the number is taken") { view<TRFabButton>(R.id.fabSubmit)!!.state == TRFabButton.FabButtonState.Normal }
        customer.tap(R.id.fabSubmit)
        task.runUntil("the SMS code") { screen() is MobileNumberResetSmsCodeFragment }
        task.code(standIn.log.codesFor("+49$number").last())
        // The job is done only when the bank holds the new number for the account.
        task.runUntil("the new number in the bank") { synchronized(standIn.bank) { customer.account.phone == "+49$number" } }
    }

    @Test
    fun theAppLocksWhileAwayAndOpensAgainWithThePin() {
        customer.logIn()
        // The sleep runs while the app is away, so more than 30 s have passed when it returns.
        task.leaveAndReturn { Thread.sleep(31_000) } // the app locks 30 s after its screens were hidden
        task.runUntil("the lock screen") { top is LockScreenActivity && view<android.view.View>(R.id.pinPad) != null }
        customer.enterPin(Customer.PIN)
        task.runUntil("the home screen again") { top is HomeActivity }
    }

    @Test
    fun theLogoutLeavesForTheRegistration() {
        customer.logIn()
        // The logout sits in the settings, reached through the profile tab's settings icon.
        customer.tap(R.id.menuProfile)
        customer.tap(R.id.iconSettings)
        task.runUntil("the settings") { top is SettingsActivity && view<android.view.View>(R.id.buttonLogout) != null }
        customer.tap(R.id.buttonLogout)
        task.runUntil("the registration") { top is RegistrationActivity }
    }

    @Test
    fun anAppOlderThanTheDeprecatedVersionIsBlockedUntilItIsUpdated() {
        // 9.0.0 is named as the deprecated version before the lock screen starts, so the blocker
        // can appear over it.
        theBackendNamesOtherVersions { deprecatedVersion = "9.0.0" }
        task.start(Intent(customer.app, LockScreenActivity::class.java).putExtra("extra.string.phone_number", customer.phone))
        val blocker = customer.app.getString(R.string.blocker_title)
        // The blocker is found by its title among the visible texts.
        task.runUntil("the blocking dialog") { blocker in texts() }
    }

    @Test
    fun aCountryNotYetServedOffersTheWaitingListWhosePlaceShowsOnceTheEmailIsConfirmedAndFriendsAreInvited() {
        // the country chosen on the intro before, one that the bank does not serve yet
        PreferenceRepositoryImpl(SharedPreferencesManager(customer.app)).setCustomerPreferredCountry(Region.fromCountryCode("FR"))
        // France was stored as the preferred country just above, so the intro offers the waiting
        // list.
        task.start(RegistrationActivity.intent(customer.app, RegistrationActivity.StartScreen.Intro))
        task.runUntil("the waiting list's offer") { view<android.view.View>(R.id.intro_cta_waitinglist_button)?.isShown == true }
        customer.tap(R.id.intro_cta_waitinglist_button)
        task.runUntil("the email") { top is WaitinglistActivity && view<EditText>(R.id.inputEmail) != null }
        // nanoTime makes the address differ on each run.
        val email = "jeanne.${System.nanoTime()}@example.org"
        task.view<EditText>(R.id.inputEmail)!!.setText(email)
        task.runUntil("the address is taken") { view<TRFabButton>(R.id.fabSubmit)!!.state == TRFabButton.FabButtonState.Normal }
        customer.tap(R.id.fabSubmit)
        task.runUntil("the confirmation") { view<android.view.View>(R.id.buttonResend) != null }
        customer.tap(R.id.buttonResend)
        // Two emails to the address: the first from the sign-up, the second from the resend.
        task.runUntil("the email sent again") { standIn.log.lines.count { it.startsWith("email to $email:") } == 2 }
        // The confirmation link is the last word of the latest email, and opening it as a VIEW
        // intent confirms the address.
        val link = standIn.log.lines.last { it.startsWith("email to $email:") }.substringAfterLast(' ')
        task.start(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // The place counts as shown once its text holds a digit.
        task.runUntil("the place on the list") { view<android.widget.TextView>(R.id.textPosition)?.text?.any(Char::isDigit) == true }
        // friends are invited with the place's own link, through the messenger that the customer picks
        task.runUntil("the invitation's button") { view<android.view.View>(R.id.buttonInviteFriend)?.isShown == true }
        customer.tap(R.id.buttonInviteFriend)
        // The main looper is idled so the chooser started by the tap is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(customer.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent, whose text must hold an invite link ending in hex
        // digits and dashes.
        val message = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(message, Regex("/waitinglist/invite/[-0-9a-f]+").containsMatchIn(message))
    }

    @Test
    fun anExpiredSessionIsRenewedWithTheRefreshTokenForTheNextScreen() {
        // With 12 s sessions and the app's 10 s margin, a session counts as expired 2 s after
        // login, so the 3 s wait below is past that point.
        Tokens.sessionSeconds = 12 // the app takes a session as expired 10 s before its end
        customer.logIn()
        Thread.sleep(3_000)
        task.start(Intent(customer.app, SettingsActivity::class.java))
        task.runUntil("the settings with the account") { view<android.widget.TextView>(R.id.textCashAccountContent)?.text?.isNotEmpty() == true }
        // This log line shows the session was renewed with the refresh token rather than by a new
        // login.
        assertTrue(standIn.log.lines.any { it == "session of ${customer.phone} renewed" })
    }

    @Test
    fun anAppOlderThanTheRecommendedVersionIsRemindedOnlyOnceADay() {
        // Naming 9.0.0 as the recommended version puts the app below it, so the lock screen shows
        // the reminder.
        theBackendNamesOtherVersions { recommendedVersion = "9.0.0" }
        task.start(Intent(customer.app, LockScreenActivity::class.java).putExtra("extra.string.phone_number", customer.phone))
        val later = customer.app.getString(R.string.update_info_negative_button)
        task.runUntil("the reminder") { later in texts() }
        task.tap(later)
        // Leaving and returning at once, within the same day, must not bring the reminder back.
        task.leaveAndReturn { }
        task.runUntil("the lock screen again") { top is LockScreenActivity }
        // No dialog that was shown is still showing, so the reminder was not shown a second time.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }
}
