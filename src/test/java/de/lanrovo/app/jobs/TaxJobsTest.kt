/*
 * Walks the tax settings through the app's screens and checks each result on the account held by
 * standIn.bank. Every test first sets up the account while holding the bank's lock. It then takes
 * one of two routes: the activity screens, driven through task.runUntil and taps by view id, or
 * the profile's composed screens reached by customer.logIn and openProfile, driven by visible
 * text. Input is set directly on the fields, and the next step waits until the screen has taken
 * it, so a tap never lands on a button that is not ready yet. The closing asserts read the account
 * back under the same lock.
 */
package de.lanrovo.app.jobs

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import de.lanrovo.app.R
import de.lanrovo.app.ui.settings.SettingsActivity
import de.lanrovo.app.ui.settings.currenttaxid.CurrentTaxIdActivity
import de.lanrovo.app.ui.settings.taxexemption.TaxExemptionActivity
import de.lanrovo.app.ui.settings.taxid.TaxIdActivity
import de.lanrovo.app.ui.settings.taxoverview.TaxOverviewActivity
import de.lanrovo.app.ui.settings.taxresidencies.ChangeTaxResidenciesActivity
import de.lanrovo.app.ui.views.button.SubmitButton
import de.lanrovo.host.AppHost
import de.lanrovo.host.backend.Account
import de.lanrovo.testing.NodeScreens
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.enter
import de.lanrovo.testing.NodeScreens.texts
import de.lanrovo.testing.NodeScreens.type
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The tax settings of a logged-in customer through the app's own screens against the backend stand-in: the tax ID
 * is entered and then shown, a tax residency is added, an exemption order is given with an SMS code, and the tax
 * overview shows how much of it is left; in the profile's tax screens (the main screen's nodes, in a host of their own,
 * open the profile, whose menu opens them) an exemption order is given and a residency's tax ID changed, or the
 * residency removed.
 */
@RunWith(AppHost::class)
class TaxJobsTest : NodeScreenJobs(BigDecimal("250.00")) {
    private val task = customer.task
    private val phone = customer.phone
    /**
     * Each read or write of the account in this class holds the standIn.bank monitor. Every test
     * starts with a German residency that has no tax ID. That is why the tax ID test expects the
     * "DE" entry to be filled, the removal test expects "DE" to remain, and the exemption order
     * without a tax ID asks for Germany's number first.
     */
    private val account: Account = customer.account.also { synchronized(standIn.bank) { it.citizenships += "DE"; it.taxResidencies["DE"] = null } }

    /**
     * Taps by view id go through the customer, not through task.
     */
    private fun tap(id: Int) = customer.tap(id)

    @Test
    fun theCustomerEntersTheTaxId() {
        customer.openSettings()
        tap(R.id.textTaxNumber)
        // The field has to exist before setText, so waiting for the activity alone is not enough.
        task.runUntil("the tax ID") { top is TaxIdActivity && view<View>(R.id.inputTaxId) != null }
        task.view<EditText>(R.id.inputTaxId)!!.setText("86095742719")
        // The submit button returns to its Normal state only after the entered ID is taken;
        // tapping earlier could submit nothing.
        task.runUntil("the tax ID is taken") { view<SubmitButton>(R.id.buttonSubmit)!!.state == SubmitButton.SubmitButtonState.Normal }
        assertEquals(app.getString(R.string.tax_save), task.view<TextView>(R.id.neonSubmitButton)!!.text.toString())
        tap(R.id.buttonSubmit)
        task.runUntil("back in the settings") { top is SettingsActivity }
        // Both values are compared as one pair: a single save must set the account's tax ID and
        // also the German residency's ID.
        synchronized(standIn.bank) { assertEquals("86095742719" to "86095742719", account.taxId to account.taxResidencies["DE"]) }
        // given, the tax ID is shown, and not asked for again
        task.runUntil("the settings with the tax ID") { "86 095 742 719" in texts() }
        tap(R.id.textTaxNumber)
        // Once a tax ID exists, the same entry opens CurrentTaxIdActivity instead of
        // TaxIdActivity.
        task.runUntil("the tax ID given") { top is CurrentTaxIdActivity }
        task.top.finish()
        task.runUntil("back in the settings") { top is SettingsActivity }
    }

    @Test
    fun theCustomerAddsATaxResidencyWithItsTaxId() {
        customer.openSettings()
        tap(R.id.textTaxResidencies)
        task.runUntil("the tax residencies") { top is ChangeTaxResidenciesActivity && view<View>(R.id.textButtonEdit) != null }
        tap(R.id.textButtonEdit)
        task.runUntil("the countries") { texts().contains("Austria") }
        // Austria is picked by its visible name, not by a view id.
        task.tap("Austria")
        task.runUntil("the country's tax ID") { view<View>(R.id.inputTaxId) != null }
        task.view<EditText>(R.id.inputTaxId)!!.setText("123456789")
        // Typing alone does not release the submit; the test waits for the button to become
        // enabled.
        task.runUntil("the tax ID is taken") { view<View>(R.id.buttonSubmit)?.isEnabled == true }
        tap(R.id.buttonSubmit)
        task.runUntil("the residency in the list") { top is ChangeTaxResidenciesActivity && texts().contains("Austria") }
        // The country picked by name is stored under its two-letter code, so "Austria" becomes
        // "AT".
        assertEquals("123456789", synchronized(standIn.bank) { account.taxResidencies["AT"] })
    }

    @Test
    fun theCustomerGivesAnExemptionOrderWithTheSmsCode() {
        // With a tax ID already set, the flow goes straight to the exemption order without asking
        // for the number.
        synchronized(standIn.bank) { account.taxId = "86095742719"; account.taxResidencies["DE"] = "86095742719" }
        customer.openSettings()
        // The wait is for isShown, not just for existence, because the row can be in the layout
        // while hidden.
        task.runUntil("the exemption order") { view<View>(R.id.textTaxExempt)?.isShown == true }
        tap(R.id.textTaxExempt)
        // A non-empty fsaUsed text shows that the current order has loaded; tapping change before
        // that could act on an empty screen.
        task.runUntil("the current exemption order") { top is TaxExemptionActivity && view<TextView>(R.id.fsaUsed)?.text?.isNotEmpty() == true }
        tap(R.id.changeButton)
        task.runUntil("the new exemption order") { view<View>(R.id.inputTaxExemption) != null }
        task.view<EditText>(R.id.inputTaxExemption)!!.setText("500")
        // The amount and the ticked confirmation are both set before the wait, since the submit is
        // expected to enable only when both are present.
        task.view<CheckBox>(R.id.checkboxConfirmationDescription)!!.isChecked = true
        task.runUntil("the order may be given") { view<View>(R.id.buttonSubmit)!!.isEnabled }
        tap(R.id.buttonSubmit)
        task.runUntil("the SMS code") { view<View>(R.id.pinCodeView) != null }
        // The last code logged for the customer's phone is the one the submit just sent.
        task.view<EditText>(R.id.pinCodeView)!!.setText(standIn.log.codesFor(phone).last())
        task.runUntil("back in the settings") { top is SettingsActivity }
        // compareTo is used instead of equals because BigDecimal equals also compares scale, and
        // "500" differs from "500.00".
        assertEquals(0, BigDecimal("500").compareTo(synchronized(standIn.bank) { account.exemptionOrder }))
    }

    @Test
    fun theCustomerGivesAnExemptionOrderFromTheProfilesTaxOverview() {
        synchronized(standIn.bank) { account.taxId = "86095742719"; account.taxResidencies["DE"] = "86095742719" }
        customer.logIn()
        val screen = openProfile(R.string.tax_title)
        // The profile's tax screen shows the ID without grouping, unlike the settings screen.
        screen.waitFor("86095742719")
        screen.click(app.getString(R.string.tax_overview_title))
        screen.waitFor(app.getString(R.string.tax_exemption_order_change))
        screen.click(app.getString(R.string.tax_exemption_order_change))
        screen.waitFor(app.getString(R.string.tax_exemption_order_amount_title))
        screen.type("500")
        screen.click(app.getString(R.string.feature_continue))
        screen.waitFor(app.getString(R.string.tax_exemption_order_end_of_year))
        screen.click(app.getString(R.string.tax_exemption_order_end_of_year))
        screen.waitFor(app.getString(R.string.tax_exemption_order_submit))
        screen.click(app.getString(R.string.tax_exemption_order_submit))
        screen.waitFor(app.getString(R.string.sms_code_title))
        // The amount's screen stays composed below the code's.
        screen.enter(standIn.log.codesFor(phone).last())
        screen.click(app.getString(R.string.feature_continue))

        // Back on the overview, which shows the order given, in euros.
        screen.waitFor("500.00 €")
        synchronized(standIn.bank) {
            assertEquals(0, BigDecimal("500").compareTo(account.exemptionOrder))
            // The expected date is built from the current year at assert time, for example year Y
            // gives "Y-12-31".
            assertEquals("${java.time.LocalDate.now().year}-12-31", account.exemptionOrderValidUntil)
        }
    }

    @Test
    fun withoutATaxIdTheExemptionOrderAsksForItFirst() {
        customer.logIn()
        val screen = openProfile(R.string.tax_title)
        screen.waitFor(app.getString(R.string.tax_overview_title))
        screen.click(app.getString(R.string.tax_overview_title))
        screen.waitFor(app.getString(R.string.tax_exemption_order_change))
        screen.click(app.getString(R.string.tax_exemption_order_change))
        // The change leads first to the screen that adds Germany's tax ID, formatted with the
        // country name.
        screen.waitFor(app.getString(R.string.tax_add_tin_title, "Germany"))
        screen.type("86095742719")
        screen.click(app.getString(R.string.feature_continue))
        // After the ID is saved, the flow goes on to the amount screen without a fresh start.
        screen.waitFor(app.getString(R.string.tax_exemption_order_amount_title))
        assertEquals("86095742719", synchronized(standIn.bank) { account.taxResidencies["DE"] })
    }

    @Test
    fun theCustomerChangesATaxResidencysTaxIdInTheProfilesTaxScreens() {
        synchronized(standIn.bank) { account.taxResidencies["AT"] = "123456789" }
        customer.logIn()
        val screen = openProfile(R.string.tax_title)
        screen.waitFor("123456789")
        // The residency row is found by its tax ID text and opens that country's own screen.
        screen.click("123456789")
        screen.waitFor(app.getString(R.string.tax_information_title, "Austria"))
        screen.type("987654321")
        screen.click(app.getString(R.string.tax_save))
        // The assert waits for the saved message, so it never reads the account before the save
        // has happened.
        screen.waitFor(app.getString(R.string.tax_tin_saved))
        assertEquals("987654321", synchronized(standIn.bank) { account.taxResidencies["AT"] })
    }

    @Test
    fun theCustomerRemovesATaxResidencyInTheProfilesTaxScreens() {
        synchronized(standIn.bank) { account.taxResidencies["AT"] = "123456789" }
        customer.logIn()
        val screen = openProfile(R.string.tax_title)
        screen.waitFor("123456789")
        screen.click("123456789")
        screen.waitFor(app.getString(R.string.tax_remove_residency))
        screen.click(app.getString(R.string.tax_remove_residency))
        // Removed, the residency's screen closes to the list of the tax residencies.
        NodeScreens.until(screen) { app.getString(R.string.tax_remove_residency) !in screen.texts() }
        assertEquals(setOf("DE"), synchronized(standIn.bank) { account.taxResidencies.keys.toSet() })
    }

    @Test
    fun theTaxIdGivenShowsOnItsScreen() {
        synchronized(standIn.bank) { account.taxId = "86095742719"; account.taxResidencies["DE"] = "86095742719" }
        customer.openSettings()
        tap(R.id.textTaxNumber)
        // Only digits are compared, so the grouping spaces of the shown ID do not matter.
        task.runUntil("the tax ID") { top is CurrentTaxIdActivity && view<TextView>(R.id.textData)?.text?.filter(Char::isDigit)?.toString() == "86095742719" }
    }

    @Test
    fun theTaxOverviewShowsTheExemptionOrderLeft() {
        // An exemption order of 801 is preset; the ID is set too, so the overview has a tax ID to
        // go with it.
        synchronized(standIn.bank) { account.taxId = "86095742719"; account.taxResidencies["DE"] = "86095742719"; account.exemptionOrder = BigDecimal("801") }
        customer.openSettings()
        task.runUntil("the tax overview") { view<View>(R.id.textTaxOverview)?.isShown == true }
        tap(R.id.textTaxOverview)
        // The wait needs at least two texts reading "801.00 €", so it passes only when the
        // remainder is shown next to the order and both amounts match.
        task.runUntil("the exemption order's remainder") { top is TaxOverviewActivity && texts().count { it == "801.00 €" } >= 2 }
        // After the amounts, the overview must also show the withholding offsets' title.
        task.runUntil("the offsets' titles") { app.getString(R.string.tax_offsets_withholding) in texts() }
    }
}
