package de.lanrovo.app.jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.adjust.sdk.Adjust
import com.google.android.material.switchmaterial.SwitchMaterial
import de.lanrovo.app.R
import de.lanrovo.app.ui.lockscreen.LockScreenActivity
import de.lanrovo.app.ui.settings.SettingsActivity
import de.lanrovo.app.ui.settings.appearance.AppearanceActivity
import de.lanrovo.app.ui.settings.cashaccount.CashAccountActivity
import de.lanrovo.app.ui.settings.email.ChangeEmailActivity
import de.lanrovo.app.ui.settings.manualaddress.ChangeManualAddressActivity
import de.lanrovo.app.ui.settings.mobilenumber.ChangeMobileNumberActivity
import de.lanrovo.app.ui.settings.pin.ChangePinActivity
import de.lanrovo.app.ui.settings.referenceaccount.ChangeReferenceAccountActivity
import de.lanrovo.app.ui.settings.trackingconfig.TrackingConfigActivity
import de.lanrovo.app.ui.shared.phonenumberprefixsearch.PhoneNumberPrefixSearchActivity
import de.lanrovo.app.ui.views.button.SubmitButton
import de.lanrovo.host.AppHost
import de.lanrovo.host.backend.Account
import de.lanrovo.host.backend.BackendStandIn
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/**
 * The settings of a logged-in customer through the app's own screens, on its own graph, against the backend stand-in:
 * the settings hub shows the account and its cash account, and the customer changes the PIN, the mobile number, the
 * email, the address, the reference account, the appearance and the tracking consent.
 */
@RunWith(AppHost::class)
class SettingsJobsTest {
    private val standIn = BackendStandIn.start()
    private val customer = Customer(standIn, BigDecimal("250.00"))
    private val task = customer.task
    private val app = customer.app
    private val phone = customer.phone
    /**
     * These fields are filled under the bank's lock before any screen opens, so the address and
     * reference account screens find current values to show.
     */
    private val account: Account = customer.account.also {
        synchronized(standIn.bank) {
            it.citizenships += "DE"
            it.referenceAccount = "DE02120300000000202051"
            it.street = "Am Markt"; it.houseNo = "1"; it.zip = "10115"; it.city = "Berlin"; it.country = "DE"
        }
    }

    /**
     * Runs after each test, whether it passed or failed, and closes the screens that the test
     * opened.
     */
    @After
    fun closeTheScreens() = task.close()

    /**
     * Taps by view id go through the customer, while task.tap taps by the text shown.
     */
    private fun tap(id: Int) = customer.tap(id)

    /** From the settings through the PUK to the screen that takes the new mobile number. */
    private fun toTheNewMobileNumber() {
        customer.openSettings()
        tap(R.id.textMobileNumber)
        // The edit button appears once the current number has loaded.
        task.runUntil("the current number") { top is ChangeMobileNumberActivity && view<View>(R.id.textButtonEdit) != null }
        tap(R.id.textButtonEdit)
        task.runUntil("the PUK") { view<View>(R.id.pinCodeView) != null }
        // Changing the number first asks for the account's PUK, which is typed into the same pin
        // code view that the SMS code uses later.
        task.view<EditText>(R.id.pinCodeView)!!.setText(account.puk)
        task.runUntil("the new number") { view<View>(R.id.inputPhoneNumber) != null }
    }

    @Test
    fun theSettingsShowTheAccount() {
        customer.openSettings()
        // The hub's IBAN may be shown in groups, so its whitespace is removed before it is
        // compared.
        assertEquals(account.cashIban, task.view<TextView>(R.id.textCashAccountContent)!!.text.filter { !it.isWhitespace() }.toString())
        // The name may appear after the IBAN, so the test waits for it rather than asserting it.
        task.runUntil("the customer's name") { texts().contains("Erika Muster") }
    }

    @Test
    fun theCustomerChangesThePin() {
        customer.openSettings()
        tap(R.id.textPin)
        task.runUntil("the current PIN") { top is ChangePinActivity && view<View>(R.id.pinPad) != null }
        // The customer enters the current PIN, then the new PIN twice, and the test waits for each
        // step's header before the next entry.
        customer.enterPin(Customer.PIN)
        task.runUntil("the new PIN") { texts().contains(app.getString(R.string.pin_change_set_new_header)) }
        customer.enterPin("8642")
        task.runUntil("the new PIN's confirmation") { texts().contains(app.getString(R.string.pin_change_confirm_header)) }
        customer.enterPin("8642")
        task.runUntil("back in the settings") { top is SettingsActivity }
        // The bank must hold the new PIN once the change is done.
        assertEquals("8642", synchronized(standIn.bank) { account.pin })
    }

    @Test
    fun theCustomerChangesTheMobileNumberToAnotherCountrysWithPukAndSmsCode() {
        toTheNewMobileNumber()
        // an Austrian number: its country's prefix, chosen from the list
        tap(R.id.wrapperPrefix)
        task.runUntil("the prefixes") { top is PhoneNumberPrefixSearchActivity && "Austria" in texts() }
        task.tap("Austria")
        // The prefix text changes only after the search screen returns with Austria's code.
        task.runUntil("the Austrian prefix") { top is ChangeMobileNumberActivity && view<TextView>(R.id.textPhoneNumberPrefix)?.text?.toString() == "+43" }
        // The number is 660 followed by seven random digits, for example 6601234567.
        val number = "660" + (1_000_000..9_999_999).random()
        task.view<EditText>(R.id.inputPhoneNumber)!!.setText(number)
        task.runUntil("the number is taken") { view<SubmitButton>(R.id.buttonSubmit)!!.state == SubmitButton.SubmitButtonState.Normal }
        assertEquals("the FAB hides with the wrapper that #buttonSubmit replaces", false, task.view<View>(R.id.fabSubmit)!!.isShown)
        tap(R.id.buttonSubmit)
        // The test waits for the number input to be gone as well, so that the PUK's pin code view
        // is not taken for the SMS code's.
        task.runUntil("the SMS code") { view<View>(R.id.pinCodeView) != null && view<View>(R.id.inputPhoneNumber) == null }
        // The code is logged under the new number with its prefix, for example +436601234567.
        task.view<EditText>(R.id.pinCodeView)!!.setText(standIn.log.codesFor("+43$number").last())
        task.runUntil("back in the settings") { top is SettingsActivity }
        assertEquals("+43$number", synchronized(standIn.bank) { account.phone })
    }

    @Test
    fun aWrongSmsCodeForANewMobileNumberKeepsTheOldOneForTheLockScreen() {
        toTheNewMobileNumber()
        // The default prefix is read from the screen, so that the code can be looked up under the
        // full number.
        val prefix = task.view<TextView>(R.id.textPhoneNumberPrefix)!!.text.toString()
        val number = "151" + (10_000_000..99_999_999).random()
        task.view<EditText>(R.id.inputPhoneNumber)!!.setText(number)
        task.runUntil("the number is taken") { view<SubmitButton>(R.id.buttonSubmit)!!.state == SubmitButton.SubmitButtonState.Normal }
        tap(R.id.buttonSubmit)
        task.runUntil("the SMS code") { view<View>(R.id.pinCodeView) != null && view<View>(R.id.inputPhoneNumber) == null }
        // Each digit is raised by one modulo 10, so 0479 becomes 1580. The result differs from the
        // real code in every digit.
        val wrong = standIn.log.codesFor(prefix + number).last().map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        task.view<EditText>(R.id.pinCodeView)!!.setText(wrong)
        // A refused code leaves the pin code view empty.
        task.runUntil("the code is refused") { view<EditText>(R.id.pinCodeView)!!.text.isEmpty() }
        task.leaveAndReturn { Thread.sleep(31_000) } // the app locks 30 s after its screens were hidden
        task.runUntil("the lock screen") { top is LockScreenActivity && view<View>(R.id.pinPad) != null }
        // The current PIN still unlocks the lock screen after the refused change.
        customer.enterPin(Customer.PIN)
        task.runUntil("unlocked with the old number") { top !is LockScreenActivity }
    }

    @Test
    fun theCustomerChangesTheEmail() {
        customer.openSettings()
        tap(R.id.textEmail)
        task.runUntil("the email") { top is ChangeEmailActivity && view<View>(R.id.inputEmail) != null }
        task.view<EditText>(R.id.inputEmail)!!.setText("erika@example.org")
        // The test waits for the submit button to return to Normal before it sends the address.
        task.runUntil("the address is taken") { view<SubmitButton>(R.id.buttonSubmit)!!.state == SubmitButton.SubmitButtonState.Normal }
        tap(R.id.buttonSubmit)
        task.runUntil("back in the settings") { top is SettingsActivity }
        assertEquals("erika@example.org", synchronized(standIn.bank) { account.email })
        // the address, not yet confirmed, has its email sent again from the same screen
        tap(R.id.textEmail)
        task.runUntil("the email's resend") { top is ChangeEmailActivity && view<View>(R.id.buttonResendEmail)?.isShown == true }
        tap(R.id.buttonResendEmail)
        task.runUntil("the email sent again") { standIn.log.lines.count { it == "email to erika@example.org: please verify your address" } == 2 }
    }

    @Test
    fun theCustomerEntersANewAddress() {
        customer.openSettings()
        tap(R.id.textAddress)
        // The screen first shows the current address, and submitting it leads to the address
        // search.
        task.runUntil("the current address") { top is ChangeManualAddressActivity && view<View>(R.id.buttonSubmit)?.isShown == true }
        tap(R.id.buttonSubmit)
        task.runUntil("the address search") { view<View>(R.id.textButtonEnterManual) != null }
        tap(R.id.textButtonEnterManual)
        // The postcode field is enabled only after manual entry has been chosen.
        task.runUntil("the manual address") { view<View>(R.id.inputPostcode)?.isEnabled == true }
        task.view<EditText>(R.id.inputStreet)!!.setText("Lindenallee")
        task.view<EditText>(R.id.inputStreetNumber)!!.setText("12")
        task.view<EditText>(R.id.inputPostcode)!!.setText("50968")
        task.view<EditText>(R.id.inputCity)!!.setText("Köln")
        task.runUntil("the address is taken") { view<SubmitButton>(R.id.buttonSubmit)!!.state == SubmitButton.SubmitButtonState.Normal }
        tap(R.id.buttonSubmit)
        task.runUntil("back in the settings") { top is SettingsActivity }
        // All four fields are read under one hold of the bank's lock.
        synchronized(standIn.bank) { assertEquals(listOf("Lindenallee", "12", "50968", "Köln"), listOf(account.street, account.houseNo, account.zip, account.city)) }
    }

    @Test
    fun theCustomerChangesTheReferenceAccountWithSmsCodeAndPuk() {
        customer.openSettings()
        tap(R.id.wrapperBankAccount)
        task.runUntil("the current reference account") { top is ChangeReferenceAccountActivity && view<View>(R.id.textButtonEdit) != null }
        tap(R.id.textButtonEdit)
        // Editing the reference account first asks for an SMS code sent to the current phone. It
        // then asks for the new IBAN, and last for the PUK.
        task.runUntil("the SMS code") { view<View>(R.id.pinCodeView) != null }
        task.view<EditText>(R.id.pinCodeView)!!.setText(standIn.log.codesFor(phone).last())
        task.runUntil("the new IBAN") { view<View>(R.id.inputBankAccount) != null }
        task.view<EditText>(R.id.inputBankAccount)!!.setText("DE02500105170137075030")
        task.runUntil("the IBAN is taken") { view<SubmitButton>(R.id.buttonSubmit)!!.state == SubmitButton.SubmitButtonState.Normal }
        tap(R.id.buttonSubmit)
        // As with the SMS code, the IBAN input must be gone, so that the earlier pin code view is
        // not taken for the PUK's.
        task.runUntil("the PUK") { view<View>(R.id.pinCodeView) != null && view<View>(R.id.inputBankAccount) == null }
        task.view<EditText>(R.id.pinCodeView)!!.setText(account.puk)
        task.runUntil("back in the settings") { top is SettingsActivity }
        assertEquals("DE02500105170137075030", synchronized(standIn.bank) { account.referenceAccount })
    }

    @Test
    fun theCashAccountShowsItsIban() {
        customer.openSettings()
        tap(R.id.wrapperCashAccount)
        task.runUntil("the cash account's IBAN") {
            // The IBAN is compared without its whitespace, as on the hub.
            top is CashAccountActivity && view<TextView>(R.id.textData)?.text?.filter { !it.isWhitespace() }?.toString() == account.cashIban
        }
    }

    @Test
    fun theCustomerChoosesTheDarkAppearance() {
        customer.openSettings()
        tap(R.id.textAppearance)
        task.runUntil("the appearances") { top is AppearanceActivity && view<View>(R.id.dark_mode_dark) != null }
        tap(R.id.dark_mode_dark)
        // Choosing dark sets the app-wide default night mode.
        task.runUntil("the dark appearance") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        // Finishing the screen returns to the hub, which must then name the dark appearance.
        task.top.finish()
        task.runUntil("the settings name it") { top is SettingsActivity && app.getString(R.string.settings_appearance_dark) in texts() }
    }

    @Test
    fun theCustomerTurnsTheTrackingOff() {
        customer.openSettings()
        tap(R.id.textAnalytics)
        task.runUntil("the tracking consent") { top is TrackingConfigActivity && view<View>(R.id.switchTrackingConfig) != null }
        // The switch is set directly rather than tapped. Going by the toast and the final check,
        // turning it on is what turns tracking off.
        task.view<SwitchMaterial>(R.id.switchTrackingConfig)!!.isChecked = true
        task.runUntil("the choice may be sent") { view<SubmitButton>(R.id.buttonSubmit)!!.state == SubmitButton.SubmitButtonState.Normal }
        assertEquals(app.getString(R.string.tax_save), task.view<TextView>(R.id.neonSubmitButton)!!.text.toString())
        tap(R.id.buttonSubmit)
        task.runUntil("back in the settings") { top is SettingsActivity }
        // The toast's custom view carries its text in the toastText view.
        assertEquals(app.getString(R.string.notifications_tracking_config_disabled), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toastText).text)
        // The analytics library's enabled flag is waited for rather than asserted at once.
        task.runUntil("the tracking is off") { !Adjust.isEnabled() }
    }
}

/** Logs the customer in with the PIN, then opens the settings as the profile tab does. */
fun Customer.openSettings() {
    logIn()
    task.start(Intent(app, SettingsActivity::class.java))
    // The cash account field is filled only once the account has loaded, so its text shows that
    // the hub is ready.
    task.runUntil("the settings with the account") { view<TextView>(R.id.textCashAccountContent)?.text?.isNotEmpty() == true }
}
