package de.lanrovo.app.jobs

import androidx.activity.ComponentActivity
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import de.lanrovo.app.R
import de.lanrovo.app.ui.home.HomeActivity.TabPosition
import de.lanrovo.host.AppHost
import de.lanrovo.host.backend.BackendStandIn
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The home screen of a logged-in customer, on the app's graph against the backend stand-in: its tabs, the search, the
 * orders tab with an order's detail, the timeline, and the portfolio's message of the day and referral card.
 */
@RunWith(AppHost::class)
@Config(qualifiers = "h2000dp") // a tall screen, on which the lists lay out all their rows
class HomeJobsTest {
    private val standIn = BackendStandIn.start()
    private val customer = Customer(standIn)
    private val task = customer.task

    @After
    fun closeTheScreens() = task.close()

    private fun page() = task.view<ViewPager2>(R.id.viewPagerHome)!!.currentItem

    @Test
    fun theBottomBarSwitchesTheTabsAndBackLeadsToThePortfolio() {
        customer.logIn()
        customer.tap(R.id.menuOrders)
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
            texts(view(R.id.listSearch)).let { "Nordlicht Energie AG" in it && "Pacific Software Inc." !in it }
        }
    }

    @Test
    fun anOpenOrderIsCancelledFromItsDetail() {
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
        customer.logIn()
        standIn.deposit(customer.phone, BigDecimal("250.00"))
        customer.tap(R.id.menuProfile)
        task.runUntil("the deposit in the timeline") {
            "250.00 €" in texts(view(R.id.listProfile)) && "1,250.00 €" in texts()
        }
    }

    @Test
    fun thePortfoliosMessageOfTheDayTellsTheHoldingsAndItsActionOpensTheSearch() {
        customer.buy("DE000RHW0017", 2)
        customer.logIn()
        task.runUntil("the message of the day") { texts().any { it.startsWith("You hold 1 instruments and") } }
        task.tap("Search")
        task.runUntil("the search tab") { page() == TabPosition.SEARCH.value }
    }

    @Test
    fun thePortfoliosReferralCardOpensTheInvitationWithItsRewards() {
        customer.logIn()
        val card = customer.app.getString(R.string.portfolio_referral_title, "30 €")
        task.runUntil("the referral card") { card in texts(view(R.id.listPortfolio)) }
        task.tap(card)
        val sheet = customer.app.getString(R.string.referral_title_format, "30 €")
        task.runUntil("the invitation") { sheet in texts() }
    }
}
