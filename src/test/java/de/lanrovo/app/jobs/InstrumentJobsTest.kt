package de.lanrovo.app.jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import de.lanrovo.app.R
import de.lanrovo.app.ui.composition.CompositionListActivity
import de.lanrovo.app.ui.instrument.InstrumentActivity
import de.lanrovo.app.ui.orders.InstrumentOpenOrdersActivity
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.host.AppHost
import de.lanrovo.host.backend.BackendStandIn
import java.math.BigDecimal
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * An instrument's screens for a logged-in customer, on the app's graph against the backend stand-in: the instrument
 * found by the search, its ETF composition, its open orders, buying it and saving in it with a plan.
 */
@RunWith(AppHost::class)
@Config(qualifiers = "h2000dp") // a tall screen, on which the lists lay out all their rows
class InstrumentJobsTest {
    private val standIn = BackendStandIn.start()
    private val customer = Customer(standIn)
    private val task = customer.task

    @After
    fun closeTheScreens() = task.close()

    private fun openInstrument(isin: String) {
        task.start(Intent(customer.app, InstrumentActivity::class.java).putExtra("extra.string.instrument_id", isin))
    }

    @Test
    fun theSearchOpensAnInstrumentWithItsQuoteAndData() {
        customer.logIn()
        customer.tap(R.id.menuSearch)
        task.view<EditText>(R.id.inputSearch)!!.setText("World Equity")
        task.runUntil("the search's result") { view<View>(R.id.listSearch)!!.findViewById<View>(R.id.textResultName) != null }
        task.view<View>(R.id.listSearch)!!.findViewById<View>(R.id.textResultName).let { (it.parent as View).performClick() }
        task.runUntil("the instrument's screen") { top is InstrumentActivity && texts().containsAll(listOf("IE00WEQ00044", "WEQ004")) }
    }

    @Test
    fun anEtfShowsItsCompositionOnItsOwnScreen() {
        customer.logIn()
        task.start(Intent(customer.app, CompositionListActivity::class.java).putExtra("extra.parcelable.instrument.id", "IE00WEQ00044"))
        task.runUntil("the composition's list") { texts().containsAll(listOf("Rheinwerk Maschinenbau AG", "40.00 %", "Nordlicht Energie AG")) }
    }

    @Test
    fun allOpenOrdersOfAnInstrumentShowOnTheirOwnScreen() {
        repeat(6) { customer.buy("IE00WEQ00044", 1, "limit", BigDecimal(50 + it)) }
        customer.logIn()
        openInstrument("IE00WEQ00044")
        val all = customer.app.getString(R.string.show_all_button_title)
        task.runUntil("the instrument's open orders") { all in texts() }
        task.tap(all)
        task.runUntil("the open orders' screen") {
            top is InstrumentOpenOrdersActivity && (50..55).all { "$it.00 €" in texts() }
        }
    }

    @Test
    fun twoSharesAreBoughtThroughTheTradeScreens() {
        customer.logIn()
        openInstrument("DE000NLE0026")
        // the buy button answers once the instrument's exchange and the portfolio's state are in
        task.runUntil("the trade screen") {
            if (top is InstrumentActivity && "Buy" in texts()) tap("Buy")
            view<EditText>(R.id.inputSharedValue) != null
        }
        task.view<EditText>(R.id.inputSharedValue)!!.setText("2")
        task.runUntil("the order can go on") { view<TRFabButton>(R.id.fabSubmit)!!.state == TRFabButton.FabButtonState.Normal }
        customer.tap(R.id.fabSubmit)
        task.runUntil("the review") { view<android.view.View>(R.id.buttonSubmit) != null }
        customer.tap(R.id.buttonSubmit)
        task.runUntil("the position") { synchronized(standIn.bank) { customer.account.positions["DE000NLE0026"]?.size?.toInt() == 2 } }
    }

    @Test
    fun aSavingsPlanIsCreatedThroughItsScreens() {
        customer.logIn()
        openInstrument("IE00WEQ00044")
        val create = "Create a savings plan"
        task.runUntil("the savings plan's offer") { create in texts() }
        task.tap(create)
        // the interval, then the start date, each chosen from a list, then the amount
        for (choice in listOf(R.string.savings_plans_interval_monthly_title, R.string.savings_plans_starting_date_begin_month_title)) {
            val text = customer.app.getString(choice)
            task.runUntil("the choice $text") { text in texts() }
            task.tap(text)
            task.runUntil("$text is chosen") { view<TRFabButton>(R.id.next_button)?.state == TRFabButton.FabButtonState.Normal }
            customer.tap(R.id.next_button)
        }
        task.runUntil("the amount") { view<EditText>(R.id.amount_input) != null }
        task.view<EditText>(R.id.amount_input)!!.setText("50")
        task.runUntil("the amount is taken") { view<TRFabButton>(R.id.next_button)?.state == TRFabButton.FabButtonState.Normal }
        customer.tap(R.id.next_button)
        task.runUntil("the review") { view<android.view.View>(R.id.buttonSubmit) != null }
        customer.tap(R.id.buttonSubmit)
        task.runUntil("the plan") { synchronized(standIn.bank) { customer.account.savingsPlans.any { it.instrumentId == "IE00WEQ00044" } } }
    }
}
