/*
 * Drives the app's registration screens end to end through AppTask against the backend that
 * BackendStandIn.start() returns, and checks what reached its bank. Each test sets up an account
 * directly on standIn.bank, opens a screen, then alternates task.runUntil waits with taps and
 * typing. At the end it asserts the bank's fields under the bank's lock. registered() is the usual
 * entry: it creates the account, logs in on the lock screen and waits for RegistrationActivity.
 * personalDataUpToTheAddress and personalDataUpToTheBirthplace then carry later tests through the
 * shared first steps, the second calling the first. The task is closed after every test.
 */
package de.lanrovo.app.jobs

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.squareup.picasso.Picasso
import de.lanrovo.app.R
import de.lanrovo.app.ui.home.HomeActivity
import de.lanrovo.app.ui.lockscreen.LockScreenActivity
import de.lanrovo.app.ui.registration.RegistrationActivity
import de.lanrovo.app.ui.registration.success.RegistrationSuccessActivity
import de.lanrovo.app.ui.reset.installation.ResetInstallationActivity
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.host.AppHost
import de.lanrovo.host.backend.Account
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.kyc.webid.intro.KycIntroActivity
import de.lanrovo.testing.AppTask
import java.io.File
import java.math.BigDecimal
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import java.time.LocalDate
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The registration after the account's creation, through the app's own screens on its graph against the backend
 * stand-in: the country of residence, the reminder to continue later, the personal data with tax residency and
 * reference account up to the KYC, the experience and the terms, the proof of address, and the new device.
 */
@RunWith(AppHost::class)
@Config(qualifiers = "h2000dp") // a tall screen, on which the lists lay out all their rows
class RegistrationJobsTest {
    /**
     * Every read or write of standIn.bank in this class happens inside synchronized(standIn.bank),
     * including the conditions polled by runUntil.
     */
    private val standIn = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds the screens a test starts and their state, such as otherApps and top, for that one
     * test; closeTheScreens and the mid-test close in the new-phone test both end them.
     */
    private val task = AppTask()

    /**
     * Runs after every test, so no screen started by one test is left open when the next begins.
     */
    @After
    fun closeTheScreens() = task.close()

    /**
     * Sets the text straight on the view rather than typing keys; the !! fails at once if the view
     * is absent, so every caller first waits for the field with runUntil.
     */
    private fun type(id: Int, text: String) = task.view<EditText>(id)!!.setText(text)

    /** Taps the screen's next button once the screen has taken what was typed. */
    private fun next(what: String) {
        // The tap comes only after TRFabButton reports FabButtonState.Normal; what is passed to
        // runUntil as the wait's description.
        task.runUntil(what) { view<TRFabButton>(R.id.fabSubmit)?.state == TRFabButton.FabButtonState.Normal }
        task.tap(R.id.fabSubmit)
    }

    /** The views of T that the top screen shows. */
    private inline fun <reified T : View> shown(): List<T> = shown(task.top.window.decorView).filterIsInstance<T>()

    /**
     * Walks the tree depth-first and puts each view before its children; a view that is not shown
     * drops out together with its whole subtree. Example: a shown layout holding a shown TextView
     * and a GONE FrameLayout with children yields [layout, TextView].
     */
    private fun shown(root: View): List<View> = if (!root.isShown) emptyList() else
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    /** Taps the row of the list [list] that shows [text], once it shows. */
    private fun tapRow(list: Int, text: String) {
        // The text must match exactly, and only shown TextViews inside the list count; row() is
        // evaluated again after the wait, so the view tapped is the one present at that moment.
        fun row() = task.view<View>(list)?.let(::shown)?.firstOrNull { it is TextView && it.text.toString() == text }
        task.runUntil("the row $text") { row() != null }
        task.tap(row()!!)
    }

    /** The image views whose picture Picasso has not yet delivered, or given up on. */
    private fun flagsAsked() = Picasso::class.java.getDeclaredField("targetToAction").apply { isAccessible = true }.get(Picasso.get()) as Map<*, *>

    /**
     * Customer.PIN is also the PIN that registered() sets on the account and that openAccount gets
     * in the new-phone test, so the lock screen accepts it.
     */
    private fun enterPin() = task.enterPin(Customer.PIN)

    /** A customer whose account the bank has created (phone number, SMS code, PIN) and brought to [state], logged in on the lock screen. */
    private fun registered(state: String = "REGISTRATION_PERSONAL", change: Account.() -> Unit = {}): Account {
        // An eight-digit random suffix from an inclusive range, e.g. +4915112345678, so one test's
        // registrations are unlikely to clash with another's number.
        val phone = "+49151" + (10_000_000..99_999_999).random()
        // createRegistration, confirmRegistration with the code it returned and setRegistrationPin
        // must run in that order; the Account from the last is then given state before change()
        // runs, so a change block that sets state itself would win.
        val account = synchronized(standIn.bank) {
            val registration = standIn.bank.createRegistration(phone, "host", "DE")
            standIn.bank.confirmRegistration(registration.id, registration.code)
            standIn.bank.setRegistrationPin(registration.id, Customer.PIN).apply { this.state = state; change() }
        }
        // The phone number extra tells the lock screen which account to log in, so the PIN pad
        // that follows asks for that account's PIN.
        task.start(Intent(app, LockScreenActivity::class.java).putExtra("extra.string.phone_number", phone))
        task.runUntil("the lock screen") { view<View>(R.id.pinPad) != null }
        enterPin()
        // With the account left in a registration state, a correct PIN leads to
        // RegistrationActivity rather than the home screen.
        task.runUntil("the registration") { top is RegistrationActivity }
        return account
    }

    @Test
    fun theCountryOfResidenceChosenOnTheIntroIsTheNewAccounts() {
        // (a country not served yet leads to the waiting list: AccountJobsTest)
        task.start(RegistrationActivity.intent(app, RegistrationActivity.StartScreen.Intro))
        // The selector must be shown, not merely present, before it is tapped.
        task.runUntil("the intro's country") { view<View>(R.id.country_res_selector)?.isShown == true }
        task.tap(R.id.country_res_selector)
        task.runUntil("the countries") { "Austria" in texts() }
        task.tap("Austria")
        task.runUntil("the account's offer") { top is RegistrationActivity && view<View>(R.id.intro_cta_login_button)?.isShown == true }
        task.tap(R.id.intro_cta_login_button)
        task.runUntil("the phone number screen") { view<View>(R.id.inputPhoneNumber) != null }
        // An Austrian-looking number, "660" plus seven random digits; the app may add a prefix, so
        // the lookup below matches by endsWith.
        val number = "660" + (1_000_000..9_999_999).random()
        type(R.id.inputPhoneNumber, number)
        next("the number is taken")
        task.runUntil("the SMS code screen") { view<View>(R.id.pinCodeView) != null }
        // single fails the test if no registration, or more than one, ends with the typed digits.
        val registration = synchronized(standIn.bank) { standIn.bank.registrations.values.single { it.phone.endsWith(number) } }
        // "AT" comes from Austria, chosen on the intro, and not from the number.
        assertEquals("AT", registration.jurisdiction)
    }

    @Test
    fun aCustomerWhoContinuesLaterIsRemindedInTheEvening() {
        // The default state REGISTRATION_PERSONAL opens at the first checkpoint, where the
        // continue-later menu item appears.
        registered()
        task.runUntil("the first checkpoint") { view<View>(R.id.menuRegistrationContinueLater)?.isShown == true }
        task.tap(R.id.menuRegistrationContinueLater)
        val tonight = app.getString(R.string.onboarding_reminder_alert_act_tonight)
        task.runUntil("the reminder's choice") { tonight in texts() }
        task.tap(tonight)
        // Robolectric's shadow of the alarm service records alarms instead of scheduling them, so
        // the test can see and fire them.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Waits until the app has set the alarm; peekNextScheduledAlarm is non-null only then.
        task.runUntil("the reminder's alarm") { alarms.peekNextScheduledAlarm() != null }
        // the evening comes: the system hands the alarm's intent to the receiver that it names
        alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)
        // The shadow notification service keeps every posted notification for inspection.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        task.runUntil("the reminder") { notifications.allNotifications.isNotEmpty() }
        // single asserts that exactly one notification was posted by firing that alarm.
        val notification = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.onboarding_reminder_notification_title), shadowOf(notification).contentTitle)
    }

    /** From the registration's first checkpoint through name and email to the address. */
    private fun personalDataUpToTheAddress() {
        // The next button turns enabled only once the checkpoint has loaded.
        task.runUntil("the first checkpoint") { view<View>(R.id.buttonProgressNext)?.isEnabled == true }
        task.tap(R.id.buttonProgressNext)
        task.runUntil("the name") { view<View>(R.id.inputFirstName) != null }
        type(R.id.inputFirstName, "Erika")
        type(R.id.inputLastName, "Mustermann")
        // Each screen's fab is tapped through next, which waits for the typed name to be accepted.
        next("the name is taken")
        task.runUntil("the email") { view<View>(R.id.inputEmail) != null }
        type(R.id.inputEmail, "erika@example.com")
        next("the email is taken")
        // The address screen is recognised by its search field inputQuery.
        task.runUntil("the address") { view<View>(R.id.inputQuery) != null }
    }

    /** From the registration's first checkpoint through name, email, address and birth date to the birthplace. */
    private fun personalDataUpToTheBirthplace() {
        personalDataUpToTheAddress()
        // The typed query equals the result row tapped next; tapRow waits for that row to appear.
        type(R.id.inputQuery, "Hauptstraße 5, 10115 Berlin")
        tapRow(R.id.listSearchResults, "Hauptstraße 5, 10115 Berlin")
        // The street field filling with "Hauptstraße" shows the search result was split into its
        // parts; the review later expects houseNo "5", zip "10115" and city "Berlin".
        task.runUntil("the address to confirm") { view<EditText>(R.id.inputStreet)?.text?.toString() == "Hauptstraße" }
        next("the address is taken")
        // Both conditions must hold before the date fields are typed into.
        task.runUntil("the birth date") { view<View>(R.id.inputDay) != null && app.getString(R.string.onboarding_birthdate_header) in texts() }
        type(R.id.inputDay, "14")
        type(R.id.inputMonth, "03")
        type(R.id.inputYear, "1985")
        next("the birth date is taken")
        // The birthplace screen also has inputQuery, as the address screen did; requiring inputDay
        // to be gone keeps the wait from ending while the birth date screen is still showing.
        task.runUntil("the birthplace") { view<View>(R.id.inputQuery) != null && view<View>(R.id.inputDay) == null }
    }

    @Test
    fun aNewCustomerGivesPersonalDataTaxResidencyAndReferenceAccountAndSubmitsThem() {
        val account = registered()
        personalDataUpToTheBirthplace()
        // Only a prefix is typed; the row "Bremen" from the results is what gets chosen.
        type(R.id.inputQuery, "Brem")
        tapRow(R.id.listSearchResults, "Bremen")
        task.runUntil("the birthplace to confirm") { view<EditText>(R.id.inputCity)?.text?.toString() == "Bremen" }
        // The flags come from a host that the code names for every environment (assets.broker.example), not the
        // stand-in's: the country's flag does not load, and the screen, which must still be open then, hides it.
        task.runUntil("the flag's end") { view<View>(R.id.iconCountry)?.isShown == false }
        next("the birthplace is taken")
        task.runUntil("the citizenship") { view<View>(R.id.switchJurisdictionCitizenship) != null }
        task.tap(R.id.switchJurisdictionCitizenship)
        next("the citizenship is taken")
        task.runUntil("the tax residency") { view<View>(R.id.switchTaxableJurisdiction) != null }
        task.tap(R.id.switchTaxableJurisdiction)
        task.tap(R.id.switchTaxable) // not taxable in the US
        task.tap(R.id.switchMoreResidencies)
        next("the tax answers are taken")
        task.runUntil("the other tax residencies") { view<View>(R.id.textButtonEdit) != null }
        task.tap(R.id.textButtonEdit)
        task.runUntil("the countries") { "Austria" in texts() }
        task.tap("Austria")
        task.runUntil("the country's tax ID") { view<View>(R.id.inputTaxId) != null }
        type(R.id.inputTaxId, "123456789")
        // The submit button enables once the tax ID is accepted.
        task.runUntil("the tax ID is taken") { view<View>(R.id.buttonSubmit)?.isEnabled == true }
        task.tap(R.id.buttonSubmit)
        // Back on RegistrationActivity with Austria listed means the country screen has closed and
        // the residency was added.
        task.runUntil("the residency in the list") { top is RegistrationActivity && "Austria" in texts() }
        next("the tax residencies are taken")
        task.runUntil("the reference account") { view<View>(R.id.inputBankAccount) != null }
        type(R.id.inputBankAccount, "DE89370400440532013000")
        next("the IBAN is taken")
        task.runUntil("the review") { view<View>(R.id.submitButton)?.isShown == true && "Mustermann" in texts() }
        synchronized(standIn.bank) {
            // Worked trace: day "14", month "03" and year "1985" are stored as "1985-03-14"; the
            // single address row gives street, house number, zip and city; birthcountry is "DE"
            // though only the city Bremen was picked.
            assertEquals(listOf("Erika", "Mustermann", "erika@example.com", "Hauptstraße", "5", "10115", "Berlin", "1985-03-14", "Bremen", "DE"),
                with(account) { listOf(firstName, lastName, email, street, houseNo, zip, city, birthday, birthplace, birthcountry) })
            assertEquals(listOf("DE"), account.citizenships)
            // Germany carries no tax ID (null) and Austria the one typed; toMap makes the
            // comparison independent of the map's own class.
            assertEquals(mapOf("DE" to null, "AT" to "123456789"), account.taxResidencies.toMap())
            // false follows from the switchTaxable tap above.
            assertEquals(false, account.usTaxResidency)
            assertEquals("DE89370400440532013000", account.referenceAccount)
        }
        task.tap(R.id.submitButton)
        // submitted, the registration's second checkpoint leads to the KYC that the backend chose (WebID)
        task.runUntil("the second checkpoint") { view<Button>(R.id.buttonProgressNext)?.let { it.isEnabled && it.text == app.getString(R.string.onboarding_checkpoint_personal_next_button) } == true }
        // personalDataSubmitted turns true only after the submit button was tapped, which is why
        // it is read here and not in the review block.
        assertEquals(true, synchronized(standIn.bank) { account.personalDataSubmitted })
        task.tap(R.id.buttonProgressNext)
        task.runUntil("the video ident's intro") { top is KycIntroActivity }
    }

    @Test
    fun aCustomerIdentifiedGivesTheExperienceAcceptsTheTermsAndTheAccountOpens() {
        // The change block presets what the earlier steps would have stored, so the flow starts at
        // the third checkpoint.
        val account = registered("REGISTRATION_KNOWLEDGE_APPROVALS") { firstName = "Erika"; lastName = "Mustermann"; personalDataSubmitted = true; kycState = "SUCCESS" }
        task.runUntil("the third checkpoint") { view<View>(R.id.buttonProgressNext)?.isEnabled == true }
        task.tap(R.id.buttonProgressNext)
        // one card a kind of instrument (cryptos only with their feature), each answered in its turn, after which the next one comes
        val levels = mapOf(R.string.onboarding_experience_instr_type_stock_title to R.id.buttonExpert,
            R.string.onboarding_experience_instr_type_fund_title to R.id.buttonIntermediate,
            R.string.onboarding_experience_instr_type_deriv_title to R.id.buttonNovice).mapKeys { app.getString(it.key) }
        // Cards come one after another, so the loop answers whichever unanswered card shows now
        // until all three kinds are done; a card that never appears makes runUntil fail.
        val answered = mutableSetOf<String>()
        while (answered.size < levels.size) {
            task.runUntil("the next card") { texts().any { it in levels && it !in answered } }
            val kind = task.texts().first { it in levels && it !in answered }
            // Climbs from the card's title through its parents until one contains the level
            // button, so the button tapped belongs to this card, not another card with the same
            // id.
            val card = generateSequence(shown<TextView>().first { it.text.toString() == kind } as View) { it.parent as? View }
                .first { it.findViewById<View>(levels.getValue(kind)) != null }
            task.tap(card.findViewById<View>(levels.getValue(kind)))
            answered += kind
        }
        task.runUntil("the experience may be sent") { view<Button>(R.id.buttonSubmit)?.isEnabled == true }
        task.tap(R.id.wrapperButtonSubmit)
        // Exactly three shown check boxes mark the terms list as loaded; the three taps match the
        // three terms asserted below.
        task.runUntil("the terms") { view<View>(R.id.listRegistrationTerms) != null && shown<CheckBox>().size == 3 }
        shown<CheckBox>().forEach { task.tap(it) }
        task.runUntil("the terms may be accepted") { view<Button>(R.id.buttonSubmit)?.isEnabled == true }
        task.tap(R.id.wrapperButtonSubmit)
        task.runUntil("the account's opening") { top is RegistrationSuccessActivity }
        synchronized(standIn.bank) {
            // Levels are stored in lowercase, and "crypto" is expected as "novice" although no
            // crypto card was answered here.
            assertEquals(mapOf("stock" to "expert", "fund" to "intermediate", "derivative" to "novice", "crypto" to "novice"), account.experience.toMap())
            // One key per check box ticked above.
            assertEquals(setOf("customerAgreement", "privacyPolicy", "priceList"), account.acceptedTerms)
            assertEquals("ACTIVE", account.state)
        }
    }

    @Test
    fun onANewPhoneTheCustomerMovesTheAccountToItWithAnSmsCode() {
        // the account holds the key of the phone that it was opened on, not of this one
        val oldPhone = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        // A fresh random number, as in registered().
        val phone = "+49151" + (10_000_000..99_999_999).random()
        // The account starts already open, with a zero balance.
        val account = standIn.openAccount(phone, Customer.PIN, BigDecimal.ZERO)
        // A Base64 slice of a freshly generated key's encoding, so it cannot be the key this app
        // holds; the wait below detects the reset by deviceKey no longer equalling it.
        val oldKey = Base64.getEncoder().encodeToString(oldPhone.public.encoded.copyOfRange(26, 91))
        synchronized(standIn.bank) { account.deviceKey = oldKey }
        task.start(Intent(app, LockScreenActivity::class.java).putExtra("extra.string.phone_number", phone))
        task.runUntil("the lock screen") { view<View>(R.id.pinPad) != null }
        enterPin()
        val newDevice = app.getString(R.string.login_new_device_positive_button)
        task.runUntil("the question of the new device") { newDevice in texts() }
        task.tap(newDevice)
        task.runUntil("the SMS code") { top is ResetInstallationActivity && view<View>(R.id.pinCodeView) != null }
        // The latest SMS code the log recorded for this number.
        type(R.id.pinCodeView, standIn.log.codesFor(phone).last())
        // The new key arriving in the bank marks the move as done.
        task.runUntil("the new device's key") { synchronized(standIn.bank) { account.deviceKey != oldKey } }
        // Closing and starting the lock screen again shows the new key works on a fresh login.
        task.close()

        // this phone's key now opens the account
        task.start(Intent(app, LockScreenActivity::class.java).putExtra("extra.string.phone_number", phone))
        task.runUntil("the lock screen") { view<View>(R.id.pinPad) != null }
        enterPin()
        // Reaching HomeActivity, not a new-device question, proves this phone's key is now
        // accepted.
        task.runUntil("the home screen") { top is HomeActivity }
    }

    @Test
    fun aCustomerUploadsTheProofOfAddressAndTheAccountOpens() {
        // State and fields are preset so the flow opens directly on the proof-of-address screen.
        val account = registered("REGISTRATION_ADDRESS_VERIFICATION") {
            firstName = "Erika"; lastName = "Mustermann"; personalDataSubmitted = true; kycState = "SUCCESS"
            experience["stock"] = "NOVICE"; acceptedTerms += listOf("customerAgreement", "privacyPolicy", "priceList")
        }
        // A temporary file whose content begins like a PDF; its length is matched in the log check
        // at the end.
        val bill = File.createTempFile("utility-bill", ".pdf").apply { writeText("%PDF-1.4 Stadtwerke, Hauptstraße 5, 10115 Berlin") }
        // Any ACTION_GET_CONTENT request is answered by this lambda, as if a file picker had
        // returned the bill's file URI.
        task.otherApps[Intent.ACTION_GET_CONTENT] = { Intent().setData(Uri.fromFile(bill)) }
        task.runUntil("the kinds of document") { "Utility bill" in texts() }
        task.tap("Utility bill")
        task.runUntil("the document's date") { view<View>(R.id.inputDay) != null }
        // Ten days before today; each part is zero-padded to two digits, so the 5th of March
        // becomes "05" and "03".
        val issued = LocalDate.now().minusDays(10)
        type(R.id.inputDay, "%02d".format(issued.dayOfMonth))
        type(R.id.inputMonth, "%02d".format(issued.monthValue))
        type(R.id.inputYear, issued.year.toString())
        next("the date is taken")
        task.runUntil("the upload") { view<View>(R.id.buttonSelectDocument) != null }
        task.tap(R.id.buttonSelectDocument)
        // The source choice is a dialog, so its button is found on the latest dialog, not on the
        // top screen.
        task.runUntil("the choice of source") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.textButtonFiles) != null }
        // The wait above guarantees a dialog holding that button exists.
        task.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.textButtonFiles))
        task.runUntil("the document to send") { view<Button>(R.id.buttonSubmit)?.isEnabled == true }
        task.tap(R.id.buttonSubmit)
        task.runUntil("the account's opening") { top is RegistrationSuccessActivity }
        val proof = synchronized(standIn.bank) {
            assertEquals("ACTIVE", account.state)
            account.documents.single { it.title == "Proof of address" }
        }
        // "utilityBill" comes from the "Utility bill" choice.
        assertEquals("utilityBill", proof.description)
        // The log line carries the document id, the phone and the byte count of the bill;
        // startsWith allows more text after it.
        assertTrue(standIn.log.lines.any { it.startsWith("document ${proof.id} of ${account.phone} uploaded (${bill.length()} bytes)") })
    }

    @Test
    fun aCustomerBornAbroadWithAnotherCitizenshipPicksBothCountriesFromTheSearches() {
        val account = registered()
        personalDataUpToTheBirthplace()
        // Manual entry swaps the search for separate country and city fields.
        task.tap(R.id.textButtonEnterManual)
        task.runUntil("the birthplace by hand") { view<View>(R.id.wrapperCountry)?.isShown == true }
        task.tap(R.id.wrapperCountry)
        task.runUntil("the countries of birth") { view<View>(R.id.inputSearch) != null && "France" in texts() }
        type(R.id.inputSearch, "Fra")
        // Germany dropping out proves the list was filtered by "Fra", not just scrolled.
        task.runUntil("the countries found") { "France" in texts() && "Germany" !in texts() }
        task.tap("France")
        // The chosen country must be back on RegistrationActivity before the city is typed.
        task.runUntil("the country of birth") { top is RegistrationActivity && view<TextView>(R.id.textCountry)?.text?.toString() == "France" }
        type(R.id.inputCity, "Lyon")
        // the flag of the country chosen does not load (see above): its end comes before the screen may go
        task.runUntil("the flag's end") { flagsAsked().isEmpty() }
        // The tap waits until no flag request is pending, as the wait above requires.
        next("the birthplace is taken")
        task.runUntil("the citizenship") { view<View>(R.id.switchOtherCitizenships) != null }
        // Unlike the other test, switchJurisdictionCitizenship is not tapped here; only other
        // citizenships are turned on.
        task.tap(R.id.switchOtherCitizenships)
        next("the citizenship is taken")
        task.runUntil("the other citizenships") { view<View>(R.id.textButtonEdit)?.isShown == true }
        task.tap(R.id.textButtonEdit)
        task.runUntil("the countries of citizenship") { view<View>(R.id.inputSearch) != null && "France" in texts() }
        task.tap("France")
        task.runUntil("the citizenship in the list") { top is RegistrationActivity && "France" in texts() }
        next("the citizenships are taken")
        task.runUntil("the tax residency") { view<View>(R.id.switchTaxableJurisdiction) != null }
        synchronized(standIn.bank) {
            // Birthplace and country come from the manual entry, not from a search row.
            assertEquals(listOf("Lyon", "FR"), listOf(account.birthplace, account.birthcountry))
            // Only France is expected, so no German citizenship is stored.
            assertEquals(listOf("FR"), account.citizenships)
        }
    }

    @Test
    fun aCustomerWhoLivesOutsideTheAccountsCountryResetsTheUnfinishedRegistration() {
        val account = registered()
        personalDataUpToTheAddress()
        // An address in Vienna, outside the account's "DE" country, which brings up the reset
        // question.
        type(R.id.inputQuery, "Ringstraße 1, 1010 Wien, Austria")
        tapRow(R.id.listSearchResults, "Ringstraße 1, 1010 Wien, Austria")
        val reset = app.getString(R.string.onboarding_account_reset_positive_btn)
        task.runUntil("the question of the reset") { reset in texts() }
        task.tap(reset)
        task.runUntil("the intro") { top is RegistrationActivity && view<View>(R.id.country_res_selector)?.isShown == true }
        // After the reset the account's id no longer maps to an account in the bank.
        assertEquals(null, synchronized(standIn.bank) { standIn.bank.accounts[account.id] })
    }
}
