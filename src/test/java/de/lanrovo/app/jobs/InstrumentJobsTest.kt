package de.lanrovo.app.jobs

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.lanrovo.app.R
import de.lanrovo.app.ui.breakdown.BreakdownListActivity
import de.lanrovo.app.ui.composition.CompositionListActivity
import de.lanrovo.app.ui.derivativesearch.DerivativeSearchActivity
import de.lanrovo.app.ui.home.HomeActivity
import de.lanrovo.app.ui.instrument.InstrumentActivity
import de.lanrovo.app.ui.orders.InstrumentOpenOrdersActivity
import de.lanrovo.app.ui.payouthistory.PayoutHistoryActivity
import de.lanrovo.app.ui.shared.htmlscreen.AuthorizedWebViewActivity
import de.lanrovo.app.ui.stockhistory.StockHistoryActivity
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.host.AppHost
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.host.backend.Tokens
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel
import java.math.BigDecimal
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * An instrument's screens for a logged-in customer, on the app's graph against the backend stand-in: the instrument
 * found by the search, its ETF composition and sectors, its open orders, buying it, with a stop too, selling it with a limit (and
 * the order's costs) and saving in it with a plan, then changing it, watching it, a price alarm on it and its derivatives
 * (from its actions and from a stock's own section), a stock's income figures and its dividends.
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

    private fun <T : View> inSheet(id: Int): T? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id)

    /** Opens the instrument's actions (the "more" icon answers once the instrument's exchange is in) and taps [action]. */
    private fun chooseAction(isin: String, action: Int) {
        customer.logIn()
        openInstrument(isin)
        task.runUntil("the instrument's actions") {
            if (inSheet<View>(action) == null && top is InstrumentActivity) view<View>(R.id.iconMore)?.let { tap(it) }
            inSheet<View>(action) != null
        }
        task.tap(inSheet<View>(action)!!)
    }

    @Test
    fun theSearchOpensAnInstrumentWithItsQuoteAndData() {
        customer.logIn()
        customer.tap(R.id.menuSearch)
        task.view<EditText>(R.id.inputSearch)!!.setText("World Equity")
        // the search's own result: the trending instruments that the tab loads when it starts can show before it
        fun result() = ArrayList<View>().also { task.view<View>(R.id.listSearch)!!.findViewsWithText(it, "World Equity UCITS ETF", View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.id == R.id.textResultName }
        task.runUntil("the search's result") { result() != null }
        task.tap(result()!!)
        task.runUntil("the instrument's screen") { top is InstrumentActivity && texts().containsAll(listOf("IE00WEQ00044", "WEQ004")) }
        // its 52 weeks' low and high hold the day's
        val (day, year) = listOf(R.string.trading_1d_high_low, R.string.trading_52w_high_low).map { label ->
            task.runUntil("the range $label") { customer.app.getString(label) in texts() }
            task.texts().let { t -> t.indexOf(customer.app.getString(label)).let { t[it + 1].toBigDecimal()..t[it + 2].toBigDecimal() } }
        }
        assertTrue("the year's $year holds the day's $day", day.start in year && day.endInclusive in year)
    }

    @Test
    fun anEtfShowsItsCompositionOnItsOwnScreen() {
        customer.logIn()
        task.start(Intent(customer.app, CompositionListActivity::class.java).putExtra("extra.parcelable.instrument.id", "IE00WEQ00044"))
        task.runUntil("the composition's list") { texts().containsAll(listOf("Rheinwerk Maschinenbau AG", "40.00 %", "Nordlicht Energie AG")) }
    }

    @Test
    fun anEtfsSectorsShowInFullOnTheirOwnScreen() {
        customer.logIn()
        openInstrument("IE00WEQ00044")
        task.runUntil("the ETF's screen") { "IE00WEQ00044" in texts() }
        // what the ETF screen's "show more" under its sectors hands on (BreakdownListConsumer), all of them, not its first five
        val sectors = listOf("Technology", "Industrials", "Health Care", "Financials", "Energy", "Utilities")
            .mapIndexed { n, name -> InstrumentModel.GraphicBreakdownUiModel(null, name, 0.3 - n * 0.05, "${30 - 5 * n}.00 %", InstrumentModel.GraphicBreakdownUiModel.BreakdownType.SECTOR) }
        BreakdownListActivity.start(task.top, InstrumentModel.BreakdownListArgs(Text.string(R.string.instruments_etfs_sectors_title), sectors))
        val title = customer.app.getString(R.string.instruments_etfs_sectors_title)
        task.runUntil("the sectors' screen") { top is BreakdownListActivity && texts().containsAll(listOf(title, "Technology", "30.00 %", "Utilities", "5.00 %")) }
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
        task.runUntil("the review") { view<View>(R.id.buttonSubmit)?.isEnabled == true }
        customer.tap(R.id.buttonSubmit)
        task.runUntil("the position") { synchronized(standIn.bank) { customer.account.positions["DE000NLE0026"]?.size?.toInt() == 2 } }
    }

    /**
     * From the instrument's screen, opens its trade screen on [direction] ("Buy" or "Sell"), picks the order kind behind [kind] with its
     * price typed in [cents], and the number of [shares], up to the order's review.
     */
    private fun orderUpToTheReview(direction: String, kind: Int, cents: String, shares: String) {
        task.runUntil("the trade screen") {
            if (top is InstrumentActivity && direction in texts()) tap(direction)
            view<EditText>(R.id.inputSharedValue) != null
        }
        customer.tap(R.id.textPriceLabel)
        task.runUntil("the order kinds") { view<View>(kind)?.isShown == true }
        customer.tap(kind)
        task.runUntil("the price") { view<EditText>(R.id.inputPrice) != null }
        task.view<EditText>(R.id.inputPrice)!!.setText(cents)
        task.runUntil("the price is taken") { view<TRFabButton>(R.id.fabSubmit)!!.state == TRFabButton.FabButtonState.Normal }
        customer.tap(R.id.fabSubmit)
        task.runUntil("the shares") { view<EditText>(R.id.inputSharedValue) != null }
        task.view<EditText>(R.id.inputSharedValue)!!.setText(shares)
        task.runUntil("the order can go on") { view<TRFabButton>(R.id.fabSubmit)!!.state == TRFabButton.FabButtonState.Normal }
        customer.tap(R.id.fabSubmit)
        // the review's submit answers once the review's data (the market's state, the warnings) is in from the backend
        task.runUntil("the review") { view<View>(R.id.buttonSubmit)?.isEnabled == true }
    }

    @Test
    fun sharesAreOfferedForSaleAtALimitThroughTheTradeScreens() {
        customer.buy("DE000NLE0026", 3)
        customer.logIn()
        openInstrument("DE000NLE0026")
        // the position's share of the portfolio, whose value the portfolio's chart gives
        task.runUntil("the position's share") { view<TextView>(R.id.textDiversityValue)?.text?.matches(Regex("\\d+\\.\\d\\d %")) == true }
        // a limit of 40.00
        orderUpToTheReview("Sell", R.id.wrapperLimitPrice, "4000", "2")
        // the order's costs, on the backend's page that the customer's session opens
        customer.tap(R.id.textCostInfo)
        task.runUntil("the costs' page") { top is AuthorizedWebViewActivity }
        val page = shadowOf(task.view<WebView>(R.id.webview)!!)
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.contains("/api/v1/user/costtransparency") && "instrumentId=DE000NLE0026" in page.lastLoadedUrl)
        assertEquals(customer.account.id, Tokens.verify(page.lastAdditionalHttpHeaders["Authorization"]?.removePrefix("Bearer "), "session"))
        task.top.finish()
        task.runUntil("the review again") { top !is AuthorizedWebViewActivity && view<View>(R.id.buttonSubmit)?.isEnabled == true }
        customer.tap(R.id.buttonSubmit)
        task.runUntil("the open sell order") { synchronized(standIn.bank) { customer.account.orders.any { it.type == "sell" && it.status == "open" } } }
        val order = synchronized(standIn.bank) { customer.account.orders.single { it.type == "sell" } }
        assertEquals(Triple("limit", 0, 0), Triple(order.mode, order.size.compareTo(BigDecimal(2)), order.limit?.compareTo(BigDecimal(40))))
    }

    @Test
    fun sharesAreBoughtWithAStopThroughTheTradeScreens() {
        customer.logIn()
        openInstrument("DE000NLE0026")
        // a stop above the price (about 23.45)
        orderUpToTheReview("Buy", R.id.wrapperStopPrice, "3000", "2")
        customer.tap(R.id.buttonSubmit)
        task.runUntil("the open buy order") { synchronized(standIn.bank) { customer.account.orders.any { it.type == "buy" && it.status == "open" } } }
        val order = synchronized(standIn.bank) { customer.account.orders.single { it.type == "buy" } }
        assertEquals(Triple("stopMarket", 0, 0), Triple(order.mode, order.size.compareTo(BigDecimal(2)), order.stop?.compareTo(BigDecimal(30))))
    }

    /**
     * The savings plan's amount, then its review, submitted once the review shows that amount: a change's field starts with the
     * plan's amount, which already lets the customer go on before the typed one is taken.
     */
    private fun submitThePlansAmount(amount: String) {
        task.runUntil("the amount") { view<EditText>(R.id.amount_input) != null }
        task.view<EditText>(R.id.amount_input)!!.setText(amount)
        task.runUntil("the amount is taken") { view<TRFabButton>(R.id.next_button)?.state == TRFabButton.FabButtonState.Normal }
        customer.tap(R.id.next_button)
        task.runUntil("the review of $amount") { view<View>(R.id.buttonSubmit)?.isEnabled == true && view<TextView>(R.id.textAmountValue)?.text?.toString()?.filter(Char::isDigit) == amount }
        customer.tap(R.id.buttonSubmit)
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
        submitThePlansAmount("50")
        task.runUntil("the plan") { synchronized(standIn.bank) { customer.account.savingsPlans.any { it.instrumentId == "IE00WEQ00044" } } }
        // the plan's details, from its row on the instrument's screen, change it: its interval and start date kept, a new amount
        task.runUntil("the plan's row") { view<View>(R.id.textViewInstrumentName)?.isShown == true }
        customer.tap(R.id.textViewInstrumentName)
        task.runUntil("the plan's details") { "Edit savings plan" in texts() }
        task.tap("Edit savings plan")
        for (choice in listOf(R.string.savings_plans_interval_monthly_title, R.string.savings_plans_starting_date_begin_month_title)) {
            val text = customer.app.getString(choice)
            task.runUntil("the kept $text") { text in texts() && view<TRFabButton>(R.id.next_button)?.state == TRFabButton.FabButtonState.Normal }
            customer.tap(R.id.next_button)
        }
        submitThePlansAmount("75")
        task.runUntil("the changed plan") { synchronized(standIn.bank) { customer.account.savingsPlans.single().amount.compareTo(BigDecimal(75)) == 0 } }
    }

    @Test
    fun aWatchedInstrumentShowsInThePortfoliosWatchlist() {
        customer.logIn()
        openInstrument("US00PSW00035")
        // the toggle is sent once the mobile server is connected, when the screen has its quote
        task.runUntil("the instrument's quote") { texts().any { it.matches(Regex("\\d+\\.\\d\\d")) } }
        customer.tap(R.id.iconFavorite)
        task.runUntil("the instrument on the watchlist") { synchronized(standIn.bank) { "US00PSW00035" in customer.account.watchlist } }
        task.top.finish()
        task.runUntil("the portfolio's watchlist") { top is HomeActivity && "Pacific" in texts(view(R.id.listPortfolio)) }
    }

    @Test
    fun aPriceAlarmIsSetFromTheInstrumentsActions() {
        chooseAction("DE000RHW0017", R.id.textButtonPriceAlarms)
        task.runUntil("the price alarm's sheet") { inSheet<View>(R.id.inputPrice) != null }
        inSheet<EditText>(R.id.inputPrice)!!.setText("9000") // typed in cents
        task.runUntil("the price may be set") { inSheet<View>(R.id.buttonSubmit)!!.isEnabled }
        task.tap(inSheet<View>(R.id.buttonSubmit)!!)
        task.runUntil("the alarm") { synchronized(standIn.bank) { customer.account.priceAlarms.isNotEmpty() } }
        assertEquals(BigDecimal("90.00"), synchronized(standIn.bank) { customer.account.priceAlarms.single().targetPrice })
    }

    @Test
    fun theKnockOutsOfAnInstrumentAreFoundOnTheDerivativesSearch() {
        chooseAction("DE000RHW0017", R.id.textButtonShowDerivatives)
        task.runUntil("the product types") { inSheet<View>(R.id.bottom_sheet_derivatives_product_knockout)?.isShown == true }
        task.tap(inSheet<View>(R.id.bottom_sheet_derivatives_product_knockout)!!)
        task.runUntil("the knock-out with its leverage") { top is DerivativeSearchActivity && "8 x" in texts() }
    }

    @Test
    fun aStocksDerivativesOpenFromItsScreen() {
        customer.logIn()
        openInstrument("DE000RHW0017")
        val knockOuts = customer.app.getString(R.string.derivative_product_category_knockout)
        // the section of its derivatives, far down the screen, with the number of its knock-outs
        task.runUntil("the stock's derivatives") {
            view<RecyclerView>(R.id.listInstrument)?.scrollBy(0, 500)
            view<TextView>(R.id.count)?.text?.toString() == "1" && knockOuts in texts()
        }
        task.tap(knockOuts)
        task.runUntil("the knock-out with its leverage") { top is DerivativeSearchActivity && "8 x" in texts() }
    }

    @Test
    fun aStocksIncomeFiguresShowYearByYearOnTheirOwnScreen() {
        customer.logIn()
        task.start(Intent(customer.app, StockHistoryActivity::class.java).putExtra("extra.string.stockhistory.instrument_id", "DE000RHW0017"))
        // the stand-in's revenue of 2024, 107,776,000 €, its EBITDA a fifth of it, each with its growth or margin
        task.runUntil("the income figures") {
            texts().containsAll(listOf("Instruments stocks metrics fiscal year: 2024", "107.8 M €", "7.00 %", "21.56 M €", "20.00 %"))
        }
    }

    @Test
    fun aStocksDividendsShowOnTheirOwnScreen() {
        customer.logIn()
        task.start(Intent(customer.app, PayoutHistoryActivity::class.java)
            .putExtra("extra.parcelable.payout_args", InstrumentModel.PayoutHistoryArgs("Dividends", "DE000RHW0017", InstrumentType.STOCK)))
        val lastYear = LocalDate.now().year - 1
        task.runUntil("the dividends") { texts().containsAll(listOf("$lastYear", "15.05.$lastYear", "2.11 €", "2.50 %")) }
    }
}
