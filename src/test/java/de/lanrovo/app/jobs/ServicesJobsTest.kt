package de.lanrovo.app.jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import de.lanrovo.app.R
import de.lanrovo.app.ui.payout.PayoutActivity
import de.lanrovo.app.ui.settings.documentcenter.DocumentCenterActivity
import de.lanrovo.app.ui.settings.otherservices.OtherServicesActivity
import de.lanrovo.app.ui.settings.sharesnameregistration.SharesNameRegistrationActivity
import de.lanrovo.app.ui.views.button.SubmitButton
import de.lanrovo.customersupport.CustomerSupportActivity
import de.lanrovo.customersupport.contact.ContactFormActivity
import de.lanrovo.host.AppHost
import de.lanrovo.host.backend.Account
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.securitiestransfer.pdf.PDFActivity
import de.lanrovo.securitiestransfer.ui.information.TransferInformationActivity
import de.lanrovo.securitiestransfer.ui.overview.SecuritiesTransferOverviewActivity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import zendesk.support.Support

/**
 * A logged-in customer's money and services through the app's own screens against the backend stand-in: a payout
 * with the SMS code, the documents, the registration of shares in the holder's name, the contact form, and the transfer
 * of securities from another bank.
 */
@RunWith(AppHost::class)
class ServicesJobsTest {
    private val standIn = BackendStandIn.start()
    /**
     * The customer starts with 250.00 in cash. The payout test expects that figure on screen and
     * expects 150 to remain after paying out 100.
     */
    private val customer = Customer(standIn, BigDecimal("250.00"))
    private val task = customer.task
    private val app = customer.app
    private val phone = customer.phone
    /**
     * The bank's state is written under its lock here, as every read of it in these tests is. The
     * payout goes to this reference account.
     */
    private val account: Account = customer.account.also { synchronized(standIn.bank) { it.referenceAccount = "DE02120300000000202051" } }

    /**
     * Runs after each test, whether it passed or failed, so no screen of one test is left open for
     * the next.
     */
    @After
    fun closeTheScreens() = task.close()

    /**
     * Taps by view id go through the customer, while task.tap, used below, taps by the text shown.
     */
    private fun tap(id: Int) = customer.tap(id)

    /** From the settings through the help center to its contact form. */
    private fun toTheContactForm() {
        customer.openSettings()
        tap(R.id.textContactUs)
        // The Contact us entry must be on screen before task.tap can find it by that text.
        task.runUntil("the help center") { top is CustomerSupportActivity && texts().contains("Contact us") }
        task.tap("Contact us")
        // The test waits for the send button as well as the activity, so that the form's views
        // exist before the tests fill them.
        task.runUntil("the contact form") { top is ContactFormActivity && view<View>(R.id.send_btn) != null }
    }

    @Test
    fun theCustomerPaysOutToTheReferenceAccountWithTheSmsCode() {
        // The payout screen is started directly, so the login has to come first.
        customer.logIn()
        task.start(Intent(app, PayoutActivity::class.java))
        task.runUntil("the cash that may be paid out") { view<View>(R.id.textPayoutValue) != null && texts().any { it.contains("250.00") } }
        // The amount is typed in cents.
        task.view<EditText>(R.id.textPayoutValue)!!.setText("30000")
        // 30000 cents is 300.00, which is more than the 250.00 in cash, so the screen reports the
        // amount as too high.
        task.runUntil("the amount over the cash refused") { app.getString(R.string.cash_mgr_amount_too_high) in texts() }
        // 10000 cents is 100.00, which is within the cash, and only a valid amount enables the
        // send button.
        task.view<EditText>(R.id.textPayoutValue)!!.setText("10000")
        task.runUntil("the amount may be paid out") { view<View>(R.id.buttonSendCash)!!.isEnabled }
        tap(R.id.buttonSendCash)
        task.runUntil("the SMS code") { view<View>(R.id.pinCodeView) != null }
        // the phone turns: the screen is made again and keeps the SMS code's step
        task.recreate()
        task.runUntil("the SMS code after the turn") { view<View>(R.id.pinCodeView) != null }
        // The last code logged for the phone is the one that was just sent.
        task.view<EditText>(R.id.pinCodeView)!!.setText(standIn.log.codesFor(phone).last())
        task.runUntil("the payout is done") { top !is PayoutActivity }
        // compareTo is used rather than equals, because BigDecimal equals also compares scale.
        // 250.00 less 100.00 leaves 150.00, which matches 150 only under compareTo.
        assertEquals(0, BigDecimal("150").compareTo(synchronized(standIn.bank) { account.cash }))
    }

    @Test
    fun theDocumentCenterListsTheCustomersDocuments() {
        // An order is placed so that the account has a document to list, and the test takes the
        // title of the last document.
        synchronized(standIn.bank) { standIn.bank.placeOrder(account, "DE000RHW0017", "", "buy", "market", BigDecimal(1), null, null, "gfd", null) }
        val title = synchronized(standIn.bank) { account.documents.last().title }
        customer.openSettings()
        tap(R.id.textDocumentCenter)
        task.runUntil("the document") { top is DocumentCenterActivity && texts().contains(title) }
    }

    @Test
    fun theCustomerRegistersSharesInTheirName() {
        customer.openSettings()
        tap(R.id.textOtherServices)
        task.runUntil("the other services") { top is OtherServicesActivity }
        tap(R.id.textShareRegistration)
        task.runUntil("the shares name registration") { top is SharesNameRegistrationActivity && view<View>(R.id.switchSharesNameRegistration) != null }
        // the choice is made on the current one: a tap before its load has ended is undone by it, and is made again
        task.runUntil("the choice may be sent") {
            // On each pass, if the switch is on, the test waits for the submit button to return to
            // Normal. If the switch is off, it taps it and returns false so that runUntil tries
            // again.
            if (view<SwitchMaterial>(R.id.switchSharesNameRegistration)!!.isChecked) view<SubmitButton>(R.id.buttonSubmit)!!.state == SubmitButton.SubmitButtonState.Normal
            else false.also { tap(R.id.switchSharesNameRegistration) }
        }
        // The submit button's label is the string named tax_save.
        assertTrue(app.getString(R.string.tax_save) in task.texts())
        tap(R.id.buttonSubmit)
        task.runUntil("back in the other services") { top is OtherServicesActivity }
        // The bank must record the registration by the time the screen returns to the other
        // services.
        assertTrue(synchronized(standIn.bank) { account.registrationAccount })
    }

    @Test
    fun theCustomerWritesToSupportThroughTheContactForm() {
        toTheContactForm()
        task.view<EditText>(R.id.name_input)!!.setText("Erika Muster")
        task.view<EditText>(R.id.email_input)!!.setText("erika@example.org")
        task.view<EditText>(R.id.message_text_input)!!.setText("My payout has not arrived.")
        // The send button enables only once the fields are filled.
        task.runUntil("the message may be sent") { view<View>(R.id.send_btn)!!.isEnabled }
        tap(R.id.send_btn)
        task.runUntil("the message is sent") { top !is ContactFormActivity }
        // The last request held by the support library's request provider is compared by its
        // description and requester email.
        val request = Support.INSTANCE.provider()!!.requestProvider().requests.last()
        assertEquals("My payout has not arrived." to "erika@example.org", request.description to request.requesterEmail)
    }

    @Test
    fun theHelpCenterKeepsItsTitleWhenTheContactFormIsLeft() {
        toTheContactForm()
        (task.top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Backing out of the form asks whether to delete it. Choosing delete returns to the help
        // center, whose toolbar must show its own title again.
        task.runUntil("the question whether to delete") { app.getString(R.string.help_center_contact_dismiss_dialog_delete) in texts() }
        task.tap(app.getString(R.string.help_center_contact_dismiss_dialog_delete))
        task.runUntil("the help center again") { top is CustomerSupportActivity }
        assertEquals(app.getString(R.string.help_center_navbar_title), task.view<Toolbar>(R.id.toolbar)!!.title)
    }

    @Test
    fun theSecuritiesTransferNamesTheAccountAndOpensItsForm() {
        customer.openSettings()
        tap(R.id.textSecuritiesTransfer)
        task.runUntil("the securities transfer") { top is SecuritiesTransferOverviewActivity }
        tap(R.id.footer_disclaimer)
        // The account number may be shown with spaces or separators, so each text is reduced to
        // its digits before it is compared.
        task.runUntil("the securities account") { top is TransferInformationActivity && account.securitiesAccountNumber in texts().map { it.filter(Char::isDigit) } }
        // Finishing the information screen leads back to the overview.
        task.top.finish()
        task.runUntil("the securities transfer again") { top is SecuritiesTransferOverviewActivity }
        tap(R.id.footer_fab)
        task.runUntil("the form") { top is PDFActivity }
        assertEquals(BackendStandIn.API + "/api/v1/auth/account/transfer/securities/pdf", task.top.intent.getStringExtra("extra.string.pdf_url"))
    }

    @Test
    fun theHelpCenterOpensAnArticleOfTheCategoryChosen() {
        val opened = ArrayList<String>()
        // A handler is registered for ACTION_VIEW. It records each opened link and answers with an
        // empty Intent, so the article's link can be checked without a browser.
        task.otherApps[Intent.ACTION_VIEW] = { opened += it.dataString!!; Intent() } // the browser
        customer.openSettings()
        tap(R.id.textContactUs)
        task.runUntil("the help center") { top is CustomerSupportActivity && "Account and security" in texts() }
        assertTrue("Jurisdiction DE" in task.texts()) // the list's description under its header
        task.tap("Account and security")
        // The category shows its own articles and none from another category.
        task.runUntil("the category's articles") { "How do I reset my PIN?" in texts() && "When are orders executed?" !in texts() }
        assertTrue("Tap 'Forgot PIN' on the login screen and follow the steps." in task.texts())
        task.tap("How do I change my phone number?")
        task.runUntil("the article's page") { opened.isNotEmpty() }
        // Exactly one link must have been opened, and it must be the chosen article's.
        assertEquals(listOf("https://support-portal.example/help/de-de/2"), opened)
    }
}
