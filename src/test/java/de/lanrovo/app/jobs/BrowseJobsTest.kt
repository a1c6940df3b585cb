package de.lanrovo.app.jobs

import android.app.Activity
import androidx.activity.ComponentActivity
import de.lanrovo.app.R
import de.lanrovo.app.ui.instrument.InstrumentActivity
import de.lanrovo.browse.impl.navigation.BrowseRootNode
import de.lanrovo.browse.instrumentlist.InstrumentListDetailsArgs
import de.lanrovo.browse.instrumentlist.navigation.InstrumentListDetailsRootNode
import de.lanrovo.common.feature.instrument.domain.model.InstrumentType
import de.lanrovo.derivativessearch.navigation.DerivativesSearchRootNode
import de.lanrovo.host.AppHost
import de.lanrovo.host.backend.Market
import de.lanrovo.invest.navigation.InvestRootNode
import de.lanrovo.multiportfolio.presentation.MultiPortfolioRootNode
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.testing.NodeScreens
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.texts
import de.lanrovo.testing.NodeScreens.top
import de.lanrovo.topmovers.navigation.TopMoversRootNode
import de.lanrovo.watchlist.v2.navigation.WatchlistRootNode
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Browsing the instruments as a logged-in customer, on the app's graph against the backend stand-in: the browse page,
 * an instrument list, a named watchlist, the invest hub's top movers and the portfolios, each flow in a host of its own,
 * as the app's modal would show it. An instrument opens the app's instrument screen.
 */
@RunWith(AppHost::class)
class BrowseJobsTest : NodeScreenJobs() {

    /**
     * Pops the next activity started from this one off Robolectric's shadow, checks that it is the
     * instrument screen and returns its instrument id. It throws if nothing was started since the
     * last call, so call it once for each instrument click.
     */
    private fun Activity.openedInstrument(): String? = shadowOf(this).nextStartedActivity.let {
        assertEquals(InstrumentActivity::class.java.name, it.component!!.className)
        it.getStringExtra("extra.string.instrument_id")
    }

    @Test
    fun theBrowsePageListsTheScreenersAndAScreenerOpensItsInstruments() {
        customer.logIn()
        val screen = open { BrowseRootNode(it) }
        // A screener row showing means the page has loaded, so the text checks below don't run on
        // an empty screen.
        screen.waitFor("World Equity UCITS ETF")
        // two screeners shown of the stand-in's four instrument types
        assertTrue(screen.texts().containsAll(listOf("Screeners", "Stocks", "Funds", "Savable funds")) && "Cryptos" !in screen.texts())
        screen.click("World Equity UCITS ETF")
        assertEquals("IE00WEQ00044", screen.openedInstrument())

        // The Screeners heading opens the full list, which includes the crypto screener that the
        // page itself leaves out.
        screen.click("Screeners")
        screen.waitFor("Cryptos")
        screen.click("Cryptos")
        screen.waitFor("Bitcoin")
        // The crypto screener lists only its own type, so the stock must be absent.
        assertTrue("Rheinwerk Maschinenbau AG" !in screen.texts())
    }

    @Test
    fun anInstrumentListShowsTheInstrumentsOfItsType() {
        customer.logIn()
        val screen = open { InstrumentListDetailsRootNode(it, InstrumentListDetailsArgs(InstrumentType.FUND, "ETFs")) }
        screen.waitFor("Euro Bond UCITS ETF")
        // The ETF list holds funds only: another fund is present and the crypto is not.
        assertTrue("World Equity UCITS ETF" in screen.texts() && "Bitcoin" !in screen.texts())
        screen.click("Euro Bond UCITS ETF")
        assertEquals("IE00EBD00053", screen.openedInstrument())
    }

    @Test
    fun aNamedWatchlistIsFollowedAndOpensItsInstruments() {
        customer.logIn()
        val screen = open { WatchlistRootNode(it, ModalStack(WatchlistRootNode.Target.Watchlist("german-industry"), it.savedState)) }
        screen.waitFor("DE000NLE0026")
        screen.click(app.getString(R.string.watchlist_follow))
        // Following is only visible in the bank, so this polls the account under the bank's lock
        // until the request has arrived.
        NodeScreens.until(screen) { synchronized(standIn.bank) { "german-industry" in customer.account.followedWatchlists } }
        screen.click("DE000NLE0026")
        assertEquals("DE000NLE0026", screen.openedInstrument())
    }

    @Test
    fun aNamedWatchlistOutsideTheCustomersJurisdictionDismissesItself() {
        customer.logIn()
        val screen = open { WatchlistRootNode(it, ModalStack(WatchlistRootNode.Target.Watchlist("us-software"), it.savedState)) }
        // the flow's only entry leaving ends the flow
        NodeScreens.until(screen) { screen.isFinishing }
    }

    @Test
    fun theInvestHubOpensTheTopMoversByTheDaysMoveAndBackClosesEach() {
        customer.logIn()
        lateinit var root: InvestRootNode
        val screen = open { InvestRootNode(it, ModalStack(InvestRootNode.Target.MainScreen, it.savedState)).also { node -> root = node } }
        screen.waitFor(app.getString(R.string.invest_top_movers))
        // the stand-in's instruments by their change since the previous close, the best first, before and after the request
        val byTheDaysMove = { now: Long -> Market.instruments.sortedByDescending { Market.price(it, now).toDouble() / Market.previousClose(it, now).toDouble() } }
        val before = byTheDaysMove(System.currentTimeMillis())
        screen.click(app.getString(R.string.invest_top_movers))
        NodeScreens.until(screen) { root.top() is TopMoversRootNode }
        // The rows are the texts after the top movers title, which relies on that title coming
        // just before them.
        val rows = { screen.texts().takeLastWhile { it != app.getString(R.string.top_movers_title) } }
        NodeScreens.until(screen) { rows().size == Market.instruments.size }
        val movers = rows()
        // The screen's order must match one of the two snapshots; the message prints the rows on
        // failure.
        assertTrue(movers.toString(), movers in listOf(before, byTheDaysMove(System.currentTimeMillis())).map { list -> list.map { it.name } })
        screen.click(movers.first())
        // The first mover's name is mapped back to its ISIN to check the instrument screen that
        // opened.
        assertEquals(Market.instruments.first { it.name == movers.first() }.isin, screen.openedInstrument())
        // back leaves the top movers, then the hub: its first screen's dismissal ends its flow
        (screen as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // The first back press must pop only the top movers before the second one ends the flow.
        NodeScreens.until(screen) { root.top() !is TopMoversRootNode }
        screen.onBackPressedDispatcher.onBackPressed()
        NodeScreens.until(screen) { screen.isFinishing }
    }

    @Test
    fun anUnderlyingOfTheInvestHubOpensItsDerivativesSearchWithItsKnockOuts() {
        customer.logIn()
        lateinit var root: InvestRootNode
        val screen = open { InvestRootNode(it, ModalStack(InvestRootNode.Target.MainScreen, it.savedState)).also { node -> root = node } }
        val derivatives = app.getString(R.string.invest_derivatives, "Rheinwerk Maschinenbau AG")
        screen.waitFor(derivatives)
        screen.click(derivatives)
        // the stand-in's knock-out on the stock, a long one whose strike is 90 % of the stock's base price
        NodeScreens.until(screen) { root.top() is DerivativesSearchRootNode && "Knock-out LONG 75.780000" in screen.texts() }
    }

    @Test
    fun thePortfoliosListOpensTheBrokeragePortfolioWithItsPositions() {
        // The position is placed in the bank before the login, so the portfolio already holds it
        // when it loads.
        customer.buy("DE000RHW0017", 3)
        customer.logIn()
        val screen = open { MultiPortfolioRootNode(it) }
        screen.waitFor("Brokerage")
        screen.click("Brokerage")
        screen.waitFor("DE000RHW0017")
        // The position's instrument and size are the last two texts on the screen.
        val (instrument, size) = screen.texts().takeLast(2)
        // compareTo ignores the scale, so a size shown as "3.000" still equals 3.
        assertTrue("$instrument $size", instrument == "DE000RHW0017" && BigDecimal(size).compareTo(BigDecimal(3)) == 0)
    }
}
