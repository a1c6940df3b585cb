package de.lanrovo.app

import android.content.Intent
import android.view.View
import android.widget.EditText
import de.lanrovo.app.ui.home.HomeActivity
import de.lanrovo.app.ui.lockscreen.LockScreenActivity
import de.lanrovo.app.ui.registration.RegistrationActivity
import de.lanrovo.app.ui.registration.progress.RegistrationProgressFragment
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.host.AppHost
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.testing.AppTask
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The customer's first steps through the app's own screens, on its own graph, against the backend stand-in: a new
 * user registers (phone number, SMS code, PIN), and a customer logs in with the PIN and sees the portfolio.
 */
@RunWith(AppHost::class)
class RegistrationAndLoginTest {
    private val standIn = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication()
    private val task = AppTask()

    @After
    fun closeTheScreens() = task.close()

    @Test
    fun aNewUserRegistersWithPhoneNumberSmsCodeAndPin() {
        // Where the launch screen leads one who has no account yet.
        task.start(RegistrationActivity.intent(app, RegistrationActivity.StartScreen.Intro))
        task.runUntil("the intro's country") { view<View>(R.id.intro_cta_login_button)?.isShown == true }
        task.tap(R.id.intro_cta_login_button)
        // A random eight-digit tail after 151, so each run registers a number of its own.
        val number = "151" + (10_000_000..99_999_999).random()
        task.runUntil("the phone number screen") { view<View>(R.id.inputPhoneNumber) != null }
        task.view<EditText>(R.id.inputPhoneNumber)!!.setText(number)
        // The label names the condition: the submit button is only tapped once it has reached its
        // Normal state after the number was entered.
        task.runUntil("the number is taken") { view<TRFabButton>(R.id.fabSubmit)!!.state == TRFabButton.FabButtonState.Normal }
        task.tap(R.id.fabSubmit)

        task.runUntil("the SMS code screen") { view<View>(R.id.pinCodeView) != null }
        val phone = standIn.log.lines.last { it.startsWith("SMS to ") && it.contains(number) }.substringAfter("SMS to ").substringBefore(':')
        task.view<EditText>(R.id.pinCodeView)!!.setText(standIn.log.codesFor(phone).last())

        task.runUntil("the PIN screen") { view<View>(R.id.pinPad) != null }
        task.enterPin("2468")
        // Both PIN steps show a pin pad, so the confirmation is told apart by its header text.
        task.runUntil("the PIN's confirmation") { view<View>(R.id.pinPad) != null && texts().contains(app.getString(R.string.onboarding_confirm_pin_header)) }
        task.enterPin("2468")
        // The device has biometrics: the app offers them for the login; not now.
        val notNow = app.getString(R.string.cancel_button_title)
        task.runUntil("the offer of biometrics") { texts().contains(notNow) }
        task.tap(notNow)

        // The registration's fragment manager must hold the progress fragment under the tag
        // root_fragment.
        task.runUntil("the registration's first checkpoint") {
            (top as? RegistrationActivity)?.supportFragmentManager?.findFragmentByTag("root_fragment") is RegistrationProgressFragment
        }
        // Logging in with the new PIN shows that the PIN was stored, and the account's state shows
        // the registration stopped at its personal-data step.
        val account = synchronized(standIn.bank) { standIn.bank.login(phone, "2468") }
        assertEquals("REGISTRATION_PERSONAL", account.state)
    }

    @Test
    fun aCustomerLogsInWithThePinAndSeesThePortfolio() {
        val phone = "+49151" + (10_000_000..99_999_999).random()
        // The account, with 1000.00 in cash, and a market buy of three shares are set up under the
        // bank's lock before the app starts, so the portfolio has a position to show.
        synchronized(standIn.bank) {
            val account = standIn.openAccount(phone, "1357", BigDecimal("1000.00"))
            standIn.bank.placeOrder(account, "DE000RHW0017", "", "buy", "market", BigDecimal(3), null, null, "gfd", null)
        }
        // The lock screen is opened straight away with the phone number as an extra, without
        // passing through the launch screen.
        task.start(Intent(app, LockScreenActivity::class.java).putExtra("extra.string.phone_number", phone))
        task.runUntil("the lock screen") { view<View>(R.id.pinPad) != null }
        task.enterPin("1357")

        // The position is recognised by its instrument's name within a text on the home screen.
        task.runUntil("the portfolio with the position") { top is HomeActivity && texts().any { it.contains("Rheinwerk") } }
    }
}
