package de.lanrovo.app.jobs

import androidx.activity.ComponentActivity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import de.lanrovo.app.R
import de.lanrovo.app.ui.home.HomeActivity.TabPosition
import de.lanrovo.app.ui.home.profile.ProfileFragment
import de.lanrovo.app.ui.home.search.results.SearchResultsActivity
import de.lanrovo.app.ui.instrument.InstrumentActivity
import de.lanrovo.app.ui.savingsplansearch.SavingsPlanSearchActivity
import de.lanrovo.host.backend.SavingsPlan
import de.lanrovo.payment.presentation.list.PaymentListActivity
import de.lanrovo.savingsplans.ui.SavingsPlanActivity
import de.lanrovo.host.backend.newId
import de.lanrovo.host.AppHost
import de.lanrovo.host.backend.BackendStandIn
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The home screen of a logged-in customer, on the app's graph against the backend stand-in: its tabs, the search with
 * its suggestions, the orders tab with an order's and a savings plan's detail and its way to a new savings
 * plan, the timeline, the payment list, and the portfolio's message of the day and referral card.
 */
@RunWith(AppHost::class)
@Config(qualifiers = "h2000dp") // a tall screen, on which the lists lay out all their rows
class HomeJobsTest {
    private val standIn = BackendStandIn.start()
    /**
     * Kotlin runs property initialisers in order, so standIn must be declared above this line;
     * otherwise Customer would receive it before it is set.
     */
    private val customer = Customer(standIn)
    private val task = customer.task

    @After
    fun closeTheScreens() = task.close()

    /**
     * Gives the pager's page index, which the tests compare with TabPosition values; the !! fails
     * the test if the home pager is not on screen.
     */
    private fun page() = task.view<ViewPager2>(R.id.viewPagerHome)!!.currentItem

    @Test
    fun theBottomBarSwitchesTheTabsAndBackLeadsToThePortfolio() {
        customer.logIn()
        customer.tap(R.id.menuOrders)
        // The tab change is polled rather than checked straight after the tap; the label names
        // what is awaited.
        task.runUntil("the orders tab") { page() == TabPosition.ORDERS.value }
        customer.tap(R.id.menuProfile)
        task.runUntil("the profile tab") { page() == TabPosition.PROFILE.value }
        (task.top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        task.runUntil("the portfolio tab") { page() == TabPosition.PORTFOLIO.value }
    }

    @Test
    fun theSearchFindsTheInstrumentsByName() {
        customer.logIn()
        customer.tap(R.id.menuSearch)
        task.view<EditText>(R.id.inputSearch)!!.setText("Nordlicht")
        task.runUntil("the search's result") {
            // The list must hold the match and lack a non-matching instrument, so an unfiltered
            // list cannot pass.
            texts(view(R.id.listSearch)).let { "Nordlicht Energie AG" in it && "Pacific Software Inc." !in it }
        }
    }

    @Test
    fun anOpenOrderIsCancelledFromItsDetail() {
        // The order is created before login, so the orders tab lists it on its first load; it is a
        // limit buy of 1 share at 100.00.
        val order = customer.buy("US00PSW00035", 1, "limit", BigDecimal("100.00"))
        customer.logIn()
        customer.tap(R.id.menuOrders)
        task.runUntil("the open order") { "Pacific" in texts(view(R.id.listOrderManager)) }
        task.tap("Pacific")
        task.runUntil("the order's detail") { "Cancel order" in texts() }
        task.tap("Cancel order")
        val delete = customer.app.getString(R.string.timeline_detail_delete_button)
        task.runUntil("the question") { delete in texts() }
        task.tap(delete)
        task.runUntil("the order is cancelled") { synchronized(standIn.bank) { order.status == "cancelled" } }
        task.runUntil("the orders tab without it") { "Pacific" !in texts(view(R.id.listOrderManager)) }
    }

    @Test
    fun theTimelineShowsADepositAndTheCash() {
        // the deposit is in before the app starts: the profile reads its timeline once, when the home screen starts
        standIn.deposit(customer.phone, BigDecimal("250.00"))
        customer.logIn()
        customer.tap(R.id.menuProfile)
        task.runUntil("the deposit in the timeline") {
            "250.00 €" in texts(view(R.id.listProfile)) && "1,250.00 €" in texts()
        }
    }

    @Test
    fun theTimelineShowsAnEntrysText() {
        standIn.deposit(customer.phone, BigDecimal("250.00"))
        customer.logIn()
        customer.tap(R.id.menuProfile)
        task.runUntil("the deposit's text in the timeline") { "Incoming transfer" in texts(view(R.id.listProfile)) }
    }

    @Test
    fun theProfilesPaymentNavigatorOpensThePaymentList() {
        customer.logIn()
        customer.tap(R.id.menuProfile)
        task.runUntil("the profile tab") { page() == TabPosition.PROFILE.value }
        // the profile's pay-in hands on to it when the in-payment feature is on (it is off in the release flags)
        val home = task.top as FragmentActivity
        // single() fails the test unless exactly one ProfileFragment is attached; its navigator is
        // started directly with the home activity.
        home.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().paymentNavigator.start(home)
        // This text is shown when the customer has no payment methods, so it proves the list
        // screen itself has loaded.
        task.runUntil("the payment list") { top is PaymentListActivity && customer.app.getString(R.string.add_money_no_methods) in texts() }
    }

    @Test
    fun thePortfoliosMessageOfTheDayTellsTheHoldingsAndItsActionOpensTheSearch() {
        // Two shares of one instrument are bought, and the message counts instruments, so it reads
        // "You hold 1 instruments".
        customer.buy("DE000RHW0017", 2)
        customer.logIn()
        task.runUntil("the message of the day") { texts().any { it.startsWith("You hold 1 instruments and") } }
        task.tap("Search")
        task.runUntil("the search tab") { page() == TabPosition.SEARCH.value }
    }

    @Test
    fun thePortfolioShowsItsTotalAndItsReferralCardOpensTheInvitationWithItsRewards() {
        customer.logIn()
        task.runUntil("the portfolio's total") { "1,000.00" in texts(view(R.id.listPortfolio)) }
        // The card and the invitation sheet are formatted with the same "30 €" reward, so the
        // sheet's title confirms the card led there.
        val card = customer.app.getString(R.string.portfolio_referral_title, "30 €")
        task.runUntil("the referral card") { card in texts(view(R.id.listPortfolio)) }
        task.tap(card)
        val sheet = customer.app.getString(R.string.referral_title_format, "30 €")
        task.runUntil("the invitation") { sheet in texts() }
    }

    @Test
    fun aSearchSuggestionListsTheInstrumentsOfItsKind() {
        customer.logIn()
        customer.tap(R.id.menuSearch)
        task.view<EditText>(R.id.inputSearch)!!.setText("Rheinwerk")
        // Stays null until the first suggestion row carries exactly this name.
        task.runUntil("the suggestion") { suggestion("Rheinwerk Maschinenbau AG") != null }
        task.tap(suggestion("Rheinwerk Maschinenbau AG")!!)
        // the suggestion's tags: a stock, of the industrial sector, from Germany
        task.runUntil("the results of its kind") {
            // The other two stocks must be missing, so the results are narrowed by the
            // suggestion's tags rather than listing every stock.
            top is SearchResultsActivity && "Rheinwerk Maschinenbau AG" in texts() && "Nordlicht Energie AG" !in texts() && "Badische Farbwerke AG" !in texts()
        }
    }

    /**
     * findViewById returns the first textSuggestion view in the list, so only that first
     * suggestion is compared, by exact text.
     */
    private fun suggestion(name: String) =
        task.view<View>(R.id.listSearch)!!.findViewById<TextView>(R.id.textSuggestion)?.takeIf { it.text.toString() == name }

    @Test
    fun theOrdersTabLeadsToTheEtfsToSaveIn() {
        customer.logIn()
        customer.tap(R.id.menuOrders)
        task.runUntil("the savings plans' offer") { "Create a savings plan" in texts(view(R.id.listOrderManager)) }
        task.tap("Create a savings plan")
        task.runUntil("the ETFs to save in") { top is SavingsPlanSearchActivity && "World Equity UCITS ETF" in texts() }
        task.tap("World Equity UCITS ETF")
        task.runUntil("the ETF's screen with its savings plan") { top is InstrumentActivity && "IE00WEQ00044" in texts() && "Savings plan" in texts() }
        task.tap("Savings plan")
        // The new plan's screen must receive the ETF's ISIN in its intent extra.
        task.runUntil("the ETF's new savings plan") { top is SavingsPlanActivity && top.intent.getStringExtra("EXTRA.INSTRUMENT.ID") == "IE00WEQ00044" }
    }

    @Test
    fun aSavingsPlanIsCancelledFromItsDetail() {
        // A plan of 50 monthly, starting on the first day of the month, built directly with a
        // fresh id and the current time.
        val plan = SavingsPlan(newId(), System.currentTimeMillis(), "IE00WEQ00044", BigDecimal("50"), "monthly", "dayOfMonth", 1)
        // The plan and its timeline entry are added together under the bank's lock.
        synchronized(standIn.bank) {
            customer.account.savingsPlans += plan
            // savingsPlanId links the timeline entry to the plan, which is what the orders tab row
            // opens.
            standIn.bank.record(customer.account, "savingsPlan", "World Equity UCITS ETF", "Savings plan created", null, listOf("Amount" to "50.00 €"), savingsPlanId = plan.id)
        }
        customer.logIn()
        customer.tap(R.id.menuOrders)
        task.runUntil("the savings plan") { "World" in texts(view(R.id.listOrderManager)) }
        task.tap("World")
        task.runUntil("the plan's detail") { "Cancel savings plan" in texts() }
        task.tap("Cancel savings plan")
        val delete = customer.app.getString(R.string.timeline_detail_delete_button)
        task.runUntil("the question") { delete in texts() }
        task.tap(delete)
        // Cancelling removes the plan from the account, so an empty list is the sign it went
        // through.
        task.runUntil("the plan is cancelled") { synchronized(standIn.bank) { customer.account.savingsPlans.isEmpty() } }
    }

    @Test
    fun aFilterChosenOnTheSearchResultsNarrowsThem() {
        customer.logIn()
        customer.tap(R.id.menuOrders)
        task.runUntil("the savings plans' offer") { "Create a savings plan" in texts(view(R.id.listOrderManager)) }
        task.tap("Create a savings plan")
        task.runUntil("the ETFs to save in") { top is SavingsPlanSearchActivity && "World Equity UCITS ETF" in texts() && "Euro Bond UCITS ETF" in texts() }
        task.tap(customer.app.getString(R.string.search_filter_button))
        task.runUntil("the filters") { "fixedIncome" in texts() }
        task.tap("fixedIncome")
        // Formatted with 1, the one filter chosen; the active button below is checked with the
        // same count.
        val apply = customer.app.getString(R.string.search_filter_apply, 1)
        task.runUntil("the filter's count") { apply in texts() }
        task.tap(apply)
        val active = customer.app.getString(R.string.search_filter_button_active, 1)
        task.runUntil("the ETFs of the kind chosen") { active in texts() && "Euro Bond UCITS ETF" in texts() && "World Equity UCITS ETF" !in texts() }
    }
}
