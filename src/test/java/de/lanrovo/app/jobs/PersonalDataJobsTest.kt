package de.lanrovo.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonObject
import de.lanrovo.app.R
import de.lanrovo.common.feature.models.Region
import de.lanrovo.host.AppHost
import de.lanrovo.host.backend.ChangeRequest
import de.lanrovo.host.backend.Closure
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.loginreview.LoginReviewRootNode
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.profile.navigation.ProfileTargetFlow
import de.lanrovo.profile.personaldata.phone.navigation.args.AuthType
import de.lanrovo.profile.personaldata.phone.navigation.args.ChangePhoneNumberArgs
import de.lanrovo.profile.personaldata.presentation.PersonalDataRootNode
import de.lanrovo.profile.personaldata.presentation.main.PersonalDataMainNode
import de.lanrovo.profile.presentation.ProfileRootNode
import de.lanrovo.profile.presentation.main.ProfileMainNode
import de.lanrovo.securitiestransfer.ui.information.TransferInformationActivity
import de.lanrovo.testing.NodeScreens
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.enter
import de.lanrovo.testing.NodeScreens.nodes
import de.lanrovo.testing.NodeScreens.top
import de.lanrovo.testing.NodeScreens.texts
import java.math.BigDecimal
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The profile's personal data changes and other services of a logged-in customer, on the app's graph against the
 * backend stand-in: the profile's screens (nodes) in a host of their own, as the profile's modal would show them.
 */
@RunWith(AppHost::class)
class PersonalDataJobsTest : NodeScreenJobs() {
    /**
     * Set only when the host builds the node inside openThePersonalData, so root and closed can be
     * read only after that has run.
     */
    private lateinit var profile: ProfileRootNode
    /**
     * The cast throws while anything other than the personal data is on the profile's top, for
     * example after they have closed.
     */
    private val root get() = profile.top() as PersonalDataRootNode
    /** The personal data have ended: the profile's menu is on top again. */
    private val closed get() = profile.top() is ProfileMainNode

    /** Opens the profile (the main screen's Profile) on [target], by default its menu's personal data. */
    private fun openThePersonalData(target: ProfileTargetFlow = ProfileTargetFlow.Main()): Activity =
        open { context -> ProfileRootNode(context, target).also { profile = it } }.apply {
            // Only the Main target starts on the profile's menu, so only then is the personal-data
            // entry waited for and tapped. Other targets, like the PUK change's, are used as they
            // come.
            if (target is ProfileTargetFlow.Main) {
                waitFor(app.getString(R.string.profile_personal_data_title))
                click(app.getString(R.string.profile_personal_data_title))
            }
        }

    /** Opens the menu and taps its [entry], which shows the customer's data. */
    private fun openFromTheMenu(entry: String): Activity = openThePersonalData().apply {
        // Entries are formatted with the account's current data, so a test must pass exactly what
        // the account holds.
        waitFor(entry)
        click(entry)
    }

    /** The screen opened from the menu has ended, or been left by back: the menu is shown again. */
    private fun Activity.backAtTheMenu() = NodeScreens.until(this) { root.top() is PersonalDataMainNode }

    /**
     * The back press goes through the activity's dispatcher as the system back would; settle then
     * lets the pop finish before the next check.
     */
    private fun Activity.back() {
        (this as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        NodeScreens.settle()
    }

    /** Adds a photo through the file picker's gallery choice, then submits it. */
    private fun Activity.upload(name: String) {
        // the screens before this one, still composed beneath it, show their own files
        val files = texts().count { it.endsWith(".jpg") }
        // The upload button is the only entry point to the picker on these document screens.
        click(app.getString(R.string.document_upload_button_title))
        waitFor(app.getString(R.string.file_picker_image))
        click(app.getString(R.string.file_picker_image))
        // Reading the started intent removes it from the shadow's queue, so the reply below
        // answers this very request.
        val pick = shadowOf(this).nextStartedActivityForResult.intent
        val photo = Uri.parse("content://de.lanrovo.gallery/$name.jpg")
        // The URI gets 2048 bytes that the app can read through the content resolver.
        shadowOf(contentResolver).registerInputStream(photo, ByteArray(2048) { it.toByte() }.inputStream())
        shadowOf(this).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        // With front.jpg still shown on the screen beneath, the count of .jpg names goes from 1 to
        // 2 once back.jpg is listed, so the wait ends only when the new file has been picked.
        NodeScreens.until(this) { texts().count { it.endsWith(".jpg") } > files }
        // Submit sends the listed file and moves the flow to its next document or its end.
        click(app.getString(R.string.document_upload_submit_button_title))
    }

    @Test
    fun theCustomerChangesTheNameWithTheIdCardAndTheMarriageCertificate() {
        customer.logIn()
        // The name entry reads the account's full name through the format string, so the entry
        // must match it exactly.
        val screen = openFromTheMenu(app.getString(R.string.profile_personal_data_name, "Erika Muster"))
        screen.waitFor(app.getString(R.string.profile_last_name))
        // The form's last-name field is waited for until it holds the stored value, so the typing
        // below is not overwritten by data that load later.
        NodeScreens.until(screen) { screen.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Muster" } }
        // The second field that takes SetText is the one whose value the assertion later finds as
        // lastName. Its action is called directly to replace the text, and the !! throws if the
        // field has no action.
        screen.nodes().filter { SemanticsActions.SetText in it.config }[1].config[SemanticsActions.SetText].action!!(AnnotatedString("Schmidt"))
        NodeScreens.settle()
        screen.click(app.getString(R.string.feature_continue))

        // The ID card's front and back side prove the new name, the marriage certificate why it changed.
        screen.waitFor(app.getString(R.string.document_upload_button_title))
        // The name change asks for three documents in turn: the ID card's front, its back and the
        // marriage certificate. The assertion counts all three.
        screen.upload("front")
        screen.waitFor(app.getString(R.string.upload_id_card_back_side_header))
        screen.upload("back")
        screen.waitFor(app.getString(R.string.profile_document_marriage_certificate))
        screen.click(app.getString(R.string.profile_document_marriage_certificate))
        screen.waitFor(app.getString(R.string.document_upload_button_title))
        screen.upload("marriage")

        screen.waitFor(app.getString(R.string.profile_name_change_in_review_title))
        // Done closes the in-review screen, and the menu must then be on top.
        screen.click(app.getString(R.string.feature_done))
        screen.backAtTheMenu()
        synchronized(standIn.bank) {
            val change = customer.account.changeRequests.single { it.type == "NAME" }
            // The first name stays as it was; only the last name changed, and the change waits for
            // review.
            assertEquals(listOf("Erika", "Schmidt", "UNDER_REVIEW", 3),
                listOf(change.content["firstName"].asString, change.content["lastName"].asString, change.status, change.documents.size))
        }
    }

    @Test
    fun aRejectedNameChangeTellsWhyAndIsStartedAgain() {
        synchronized(standIn.bank) {
            // A rejected NAME change is seeded, so the name entry opens on the rejection instead
            // of the form.
            customer.account.changeRequests += ChangeRequest("rejected", "NAME", "CHANGE", JsonObject()).apply { status = "REJECTED" }
        }
        customer.logIn()
        val screen = openFromTheMenu(app.getString(R.string.profile_personal_data_name, "Erika Muster"))
        screen.waitFor(app.getString(R.string.profile_name_change_rejected_title))
        // The seeded request holds an empty JsonObject, and the screen then shows the
        // missing-reason text.
        assertTrue(app.getString(R.string.profile_rejection_missing) in screen.texts())
        // Start over reopens the form prefilled with the stored name, which the next waits check.
        screen.click(app.getString(R.string.profile_change_start_over))
        screen.waitFor(app.getString(R.string.profile_last_name))
        NodeScreens.until(screen) { screen.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Muster" } }
        // Back from the reopened form must return to the menu without sending anything.
        screen.back()
        screen.backAtTheMenu()
    }

    @Test
    fun aRejectedChangeIsClosedFromItsRejection() {
        synchronized(standIn.bank) {
            // The citizenship must exist for its menu entry to read Germany; each seeded rejection
            // opens on its own entry.
            customer.account.citizenships += "DE"
            customer.account.changeRequests += ChangeRequest("rejectedName", "NAME", "CHANGE", JsonObject()).apply { status = "REJECTED" }
            customer.account.changeRequests += ChangeRequest("rejectedCitizenship", "CITIZENSHIP", "CHANGE", JsonObject()).apply { status = "REJECTED" }
        }
        customer.logIn()
        val screen = openFromTheMenu(app.getString(R.string.profile_personal_data_name, "Erika Muster"))
        screen.waitFor(app.getString(R.string.profile_name_change_rejected_title))
        // Close leaves the rejection and returns to the menu, so the second entry can be tapped
        // right away.
        screen.click(app.getString(R.string.feature_close))
        screen.backAtTheMenu()
        screen.click(app.getString(R.string.profile_personal_data_citizenship, "Germany"))
        screen.waitFor(app.getString(R.string.profile_citizenship_change_rejected_title))
        screen.click(app.getString(R.string.feature_close))
        screen.backAtTheMenu()
    }

    /** Types [text] into the top screen's (the last) text field number [index] from the end. */
    private fun Activity.typeInto(index: Int, text: String) {
        // Screens beneath are still composed, so their fields come first; after reversing, index 0
        // is the top screen's last field.
        nodes().filter { SemanticsActions.SetText in it.config }.reversed()[index].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        NodeScreens.settle()
    }

    @Test
    fun theCustomerMovesToAustria() {
        // A known address is seeded so the form opens prefilled and the menu entry can be named by
        // the formatted address.
        synchronized(standIn.bank) { customer.account.apply { street = "Musterweg"; houseNo = "1"; zip = "10115"; city = "Berlin"; country = "DE" } }
        customer.logIn()
        val screen = openFromTheMenu(app.getString(R.string.profile_personal_data_address, "Musterweg 1, 10115 Berlin, Germany"))
        // The street field is waited for until it holds the seeded value, so the typing below
        // lands after the form has loaded.
        NodeScreens.until(screen) { screen.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Musterweg" } }
        // Counting from the end, field 3 takes the street and field 1 the zip, as the assertion's
        // order shows. The house number keeps its value, and the city goes through enter.
        screen.typeInto(3, "Stephansplatz")
        screen.typeInto(1, "1010")
        screen.enter("Wien")
        // The country row shows the current country's name, which is tapped to open the list.
        screen.click("Germany")
        screen.waitFor("Austria")
        screen.click("Austria")
        // The form no longer shows Germany once Austria has replaced it.
        NodeScreens.until(screen) { "Germany" !in screen.texts() }
        screen.click(app.getString(R.string.feature_continue))
        screen.backAtTheMenu()
        val account = customer.account
        assertEquals(listOf("Stephansplatz", "1", "1010", "Wien", "AT"),
            synchronized(standIn.bank) { listOf(account.street, account.houseNo, account.zip, account.city, account.country) })
        // the menu reads the new address; back leaves it
        screen.waitFor(app.getString(R.string.profile_personal_data_address, "Stephansplatz 1, 1010 Wien, Austria"))
        // A back press on the menu leaves the personal data, so the profile's menu node is on top.
        screen.back()
        assertTrue(closed)
    }

    /** Opens the mobile number's change from the menu; the lock screen unlocks it with the PIN. */
    private fun openThePhoneNumberChange(): Activity = openFromTheMenu(app.getString(R.string.profile_personal_data_mobile_number, customer.phone)).apply {
        waitFor(app.getString(R.string.profile_unlock_pin_title))
        // Each digit of the PIN is tapped on the lock screen's keypad as a key of its own.
        Customer.PIN.forEach { click(it.toString()) }
    }

    /** Opens the change that the PUK authorises, as the profile hands it on. */
    private fun openThePukChange(): Activity = openThePersonalData(
        ProfileTargetFlow.PersonalData.ChangePhoneNumber.PinUnlocked(ChangePhoneNumberArgs(Region("DE"), customer.phone.removePrefix("+49"), AuthType.PUK)),
    )

    /** Enters a new number and the code texted to it; the change is done once the flow has closed. */
    private fun Activity.changeToANewNumberWithItsCode() {
        waitFor(app.getString(R.string.phone_number_title))
        val number = "151" + (10_000_000..99_999_999).random()
        enter(number)
        click(app.getString(R.string.feature_continue))
        waitFor(app.getString(R.string.sms_code_title))
        enter(standIn.log.codesFor("+49$number").last())
        click(app.getString(R.string.feature_continue))
        // closed is checked first, and ends the wait when the PUK path returns to the profile's
        // menu. root is cast only otherwise, for the PIN path, which ends on the personal data's
        // menu.
        NodeScreens.until(this) { closed || root.top() is PersonalDataMainNode }
        assertEquals("+49$number", synchronized(standIn.bank) { customer.account.phone })
    }

    @Test
    fun theCustomerChangesThePhoneNumberWithTheCodeSentToTheNewOne() {
        customer.logIn()
        val screen = openFromTheMenu(app.getString(R.string.profile_personal_data_mobile_number, customer.phone))
        // a wrong PIN keeps the change locked
        "2468".forEach { screen.click(it.toString()) }
        // The wrong-PIN message shows before the right PIN is tapped on the same keypad.
        screen.waitFor(app.getString(R.string.pin_error_wrong))
        Customer.PIN.forEach { screen.click(it.toString()) }
        screen.changeToANewNumberWithItsCode()
        // The menu's number entry must now read the phone stored on the account.
        screen.waitFor(app.getString(R.string.profile_personal_data_mobile_number, synchronized(standIn.bank) { customer.account.phone }))
    }

    @Test
    fun theCustomerChangesToANumberOfAnotherCountryPickedInTheCountryList() {
        customer.logIn()
        val screen = openThePhoneNumberChange()
        screen.waitFor("Germany (+49)")
        // The country selector shows the country with its dialling code; after Austria is picked
        // it reads Austria (+43).
        screen.click("Germany (+49)")
        screen.waitFor("Austria")
        screen.click("Austria")
        screen.waitFor("Austria (+43)")
        val number = "660" + (1_000_000..9_999_999).random()
        screen.enter(number)
        screen.click(app.getString(R.string.feature_continue))
        screen.waitFor(app.getString(R.string.sms_code_title))
        // The code is looked up under the full number, so the prefix of the picked country is put
        // before the typed digits.
        screen.enter(standIn.log.codesFor("+43$number").last())
        screen.click(app.getString(R.string.feature_continue))
        screen.backAtTheMenu()
        assertEquals("+43$number", synchronized(standIn.bank) { customer.account.phone })
    }

    @Test
    fun theCustomerChangesThePhoneNumberWithThePukFromTheLetter() {
        customer.logIn()
        val screen = openThePukChange()
        screen.waitFor(app.getString(R.string.profile_puk_title))
        // The PUK is read from the bank, as the letter would give it.
        screen.enter(synchronized(standIn.bank) { customer.account.puk })
        screen.click(app.getString(R.string.feature_continue))
        screen.changeToANewNumberWithItsCode()
    }

    @Test
    fun aCustomerWithoutThePukLetterHasANewOneSentToTheAddress() {
        val account = customer.account
        synchronized(standIn.bank) {
            account.referenceAccount = "DE02120300000000202051"
            account.pukSentAt = LocalDateTime.now().minusDays(2)
        }
        // The old PUK is kept to show that the request sets a new one.
        val oldPuk = synchronized(standIn.bank) { account.puk }
        customer.logIn()
        val screen = openThePukChange()
        screen.waitFor(app.getString(R.string.profile_puk_missing))
        screen.click(app.getString(R.string.profile_puk_missing))
        // A new letter needs the reference account, which the screen names.
        screen.waitFor("DE02120300000000202051")
        screen.click(app.getString(R.string.profile_request_puk_button))
        screen.waitFor(app.getString(R.string.profile_request_puk_requested))
        val newPuk = synchronized(standIn.bank) { account.puk }
        assertTrue(newPuk != oldPuk && standIn.log.lines.any { it.startsWith("PUK letter to Erika Muster") && it.endsWith(newPuk) })
    }

    @Test
    fun aCustomerWithoutAReferenceAccountIsShownTheOwnAccountToTransferToForANewPuk() {
        customer.logIn()
        val screen = openThePukChange()
        screen.waitFor(app.getString(R.string.profile_puk_missing))
        screen.click(app.getString(R.string.profile_puk_missing))
        // Without a reference account, the screen offers to add one first.
        screen.waitFor(app.getString(R.string.profile_request_puk_add_account))
        screen.click(app.getString(R.string.profile_request_puk_add_account))
        screen.waitFor(app.getString(R.string.profile_add_account_title))
        // The add-account screen must show the account holder's name and the customer's own cash
        // IBAN.
        assertTrue(listOf("Erika Muster", synchronized(standIn.bank) { customer.account.cashIban }).all { it in screen.texts() })
    }

    @Test
    fun theCustomerAddsACitizenshipWithThePassport() {
        // The seeded citizenship makes the menu entry read Germany.
        synchronized(standIn.bank) { customer.account.citizenships += "DE" }
        customer.logIn()
        val screen = openFromTheMenu(app.getString(R.string.profile_personal_data_citizenship, "Germany"))
        screen.waitFor(app.getString(R.string.profile_citizenship_add))
        screen.click(app.getString(R.string.profile_citizenship_add))
        screen.waitFor("Austria")
        screen.click("Austria")
        // Austria leaves the screen once the picker has closed with it, so Continue can be tapped.
        NodeScreens.until(screen) { "Austria" !in screen.texts() }
        screen.click(app.getString(R.string.feature_continue))
        screen.waitFor(app.getString(R.string.profile_document_passport))
        screen.click(app.getString(R.string.profile_document_passport))
        screen.waitFor(app.getString(R.string.document_upload_button_title))
        screen.upload("passport")
        screen.waitFor(app.getString(R.string.profile_citizenship_change_in_review_title))
        screen.click(app.getString(R.string.feature_done))
        screen.backAtTheMenu()
        synchronized(standIn.bank) {
            val change = customer.account.changeRequests.single { it.type == "CITIZENSHIP" }
            // Adding gives action ADD with the new country's code and a single passport document.
            assertEquals(listOf("ADD", "AT", "UNDER_REVIEW", 1), listOf(change.action, change.content["countryCode"].asString, change.status, change.documents.size))
        }
    }

    @Test
    fun theCustomerReplacesTheCitizenshipWithThePassportAndTheRenunciation() {
        synchronized(standIn.bank) { customer.account.citizenships += "DE" }
        customer.logIn()
        val screen = openFromTheMenu(app.getString(R.string.profile_personal_data_citizenship, "Germany"))
        screen.waitFor("Germany")
        // Tapping the current citizenship opens the list that replaces it.
        screen.click("Germany")
        screen.waitFor("Austria")
        screen.click("Austria")
        // The form no longer shows Germany once Austria has replaced it.
        NodeScreens.until(screen) { "Germany" !in screen.texts() }
        screen.click(app.getString(R.string.feature_continue))
        screen.waitFor(app.getString(R.string.profile_document_passport))
        screen.click(app.getString(R.string.profile_document_passport))
        screen.waitFor(app.getString(R.string.document_upload_button_title))
        screen.upload("passport")
        // The old citizenship is renounced with a document of its own.
        screen.waitFor(app.getString(R.string.upload_citizenship_renounce_header))
        screen.upload("renunciation")
        screen.waitFor(app.getString(R.string.profile_citizenship_change_in_review_title))
        synchronized(standIn.bank) {
            val change = customer.account.changeRequests.single { it.type == "CITIZENSHIP" }
            // Replacing gives action CHANGE with two documents: the passport and the renunciation.
            assertEquals(listOf("CHANGE", "AT", "UNDER_REVIEW", 2), listOf(change.action, change.content["countryCode"].asString, change.status, change.documents.size))
        }
        standIn.approve(customer.phone)
        assertEquals(listOf("AT"), synchronized(standIn.bank) { customer.account.citizenships.toList() })
    }

    @Test
    fun aClosureStartedWithCashLeftGoesOnAtTheCashsPayout() {
        // A closure is seeded in the started state a day ago, so the entry opens on the to-do list
        // instead of the start.
        synchronized(standIn.bank) { customer.account.closures += Closure("started", LocalDateTime.now().minusDays(1)) }
        customer.logIn()
        val screen = openProfile(R.string.profile_other_services_title)
        screen.waitFor(app.getString(R.string.profile_close_account_title))
        screen.click(app.getString(R.string.profile_close_account_title))
        screen.waitFor(app.getString(R.string.profile_close_account_todo_title))
        // The four lines from the sell item onwards must read in this order: sell, done, withdraw
        // and next. The default cash is left, so the withdraw step is still open.
        assertEquals(listOf(R.string.profile_close_account_todo_sell, R.string.profile_close_account_todo_done, R.string.profile_close_account_todo_withdraw,
            R.string.profile_close_account_todo_next).map(app::getString), screen.texts().dropWhile { it != app.getString(R.string.profile_close_account_todo_sell) }.take(4))
        // Viewing the list does not move the closure on; it stays STARTED.
        assertEquals(listOf("STARTED"), synchronized(standIn.bank) { customer.account.closures.map { it.status } })
    }

    @Test
    fun theCustomerWithNothingLeftClosesTheAccountFromTheOtherServices() {
        // Cash is set to zero with two decimals, the same scale as the default 1000.00.
        synchronized(standIn.bank) { customer.account.cash = BigDecimal.ZERO.setScale(2) }
        customer.logIn()
        val screen = openProfile(R.string.profile_other_services_title)
        screen.waitFor(app.getString(R.string.profile_close_account_title))
        screen.click(app.getString(R.string.profile_close_account_title))
        screen.waitFor(app.getString(R.string.profile_close_account_start))
        screen.click(app.getString(R.string.profile_close_account_start))
        // Portfolio and cash are empty: both steps are done and the closure may go on.
        screen.waitFor(app.getString(R.string.profile_close_account_todo_title))
        // With nothing to sell and no cash left, both steps show the done label.
        assertEquals(2, screen.texts().count { it == app.getString(R.string.profile_close_account_todo_done) })
        screen.click(app.getString(R.string.feature_continue))
        screen.waitFor(app.getString(R.string.profile_close_account_reasons_title))
        screen.click(app.getString(R.string.profile_close_account_reason_fees))
        // The closure appears only once the reason is sent, so firstOrNull keeps each poll from
        // failing while the list is empty.
        NodeScreens.until(screen) { synchronized(standIn.bank) { customer.account.closures.firstOrNull()?.status == "REQUESTED" } }
        assertEquals("FEES", synchronized(standIn.bank) { customer.account.closures.single().reason })
    }

    @Test
    fun theCustomerHasTheSharesEnteredInTheirNameFromTheOtherServices() {
        customer.logIn()
        val screen = openProfile(R.string.profile_other_services_title)
        screen.waitFor(app.getString(R.string.profile_other_services_share_register))
        screen.click(app.getString(R.string.profile_other_services_share_register))
        screen.waitFor(app.getString(R.string.profile_share_register_off))
        // The off label is the switch; once the account is entered in the share register it reads
        // on.
        screen.click(app.getString(R.string.profile_share_register_off))
        screen.waitFor(app.getString(R.string.profile_share_register_on))
        assertTrue(synchronized(standIn.bank) { customer.account.registrationAccount })
    }

    @Test
    fun theSecuritiesTransferFromTheOtherServicesOpensItsInformationWithTheAccount() {
        customer.logIn()
        val screen = openProfile(R.string.profile_other_services_title)
        screen.waitFor(app.getString(R.string.profile_other_services_transfer))
        screen.click(app.getString(R.string.profile_other_services_transfer))
        screen.waitFor(app.getString(R.string.profile_transfer_securities_subtitle))
        screen.click(app.getString(R.string.feature_continue))
        val number = synchronized(standIn.bank) { customer.account.securitiesAccountNumber }
        // Only the digits of each shown text are compared, so separators in the shown account
        // number do not matter.
        customer.task.runUntil("the transfer information") { top is TransferInformationActivity && number in texts().map { it.filter(Char::isDigit) } }
    }

    @Test
    fun aLoginTheCustomerMadeIsConfirmedFromItsReview() {
        customer.logIn()
        val login = synchronized(standIn.bank) { customer.account.logins.last() }
        // The review is opened for the token of the latest login, on a modal stack that starts at
        // the main screen.
        val screen = open { context -> LoginReviewRootNode(context, login.token, ModalStack(LoginReviewRootNode.Target.MainScreen)) }
        screen.waitFor("127.0.0.1")
        screen.click(app.getString(R.string.login_review_approve))
        NodeScreens.until(screen) { synchronized(standIn.bank) { login.state == "APPROVED" } }
        // Approving leaves no PIN reset pending on the account.
        assertEquals(null, synchronized(standIn.bank) { customer.account.pinResetToken })
    }

    @Test
    fun aLoginTheCustomerDidNotMakeIsReportedFromItsReview() {
        customer.logIn()
        val login = synchronized(standIn.bank) { customer.account.logins.last() }
        val screen = open { context -> LoginReviewRootNode(context, login.token, ModalStack(LoginReviewRootNode.Target.MainScreen)) }
        screen.waitFor("127.0.0.1")
        screen.click(app.getString(R.string.login_review_not_me))
        // Not me asks first; only the report button sends the report.
        screen.waitFor(app.getString(R.string.login_review_report))
        screen.click(app.getString(R.string.login_review_report))
        NodeScreens.until(screen) { synchronized(standIn.bank) { login.state == "REPORTED" } }
        // Reporting sets a PIN reset token on the account, where the approval left none.
        assertTrue(synchronized(standIn.bank) { customer.account.pinResetToken != null })
    }
}
