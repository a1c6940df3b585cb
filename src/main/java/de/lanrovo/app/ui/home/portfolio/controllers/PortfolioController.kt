/*
 * Builds the portfolio home screen as an Epoxy list from properties that callers assign, and most
 * data setters request a model rebuild. buildModels renders either the welcome header or the full
 * portfolio section: header, chart, optional referral card, news slider, investments header,
 * instruments or their empty state, and the cash footer. After that it always renders the
 * watchlist header, followed by either the watchlist entries or an empty state, and ends with an
 * info text when an exchange name is set. The news slider list and its card-action listener are
 * handed on to a nested NewsSliderController, which is attached to the slider row's RecyclerView
 * when that row binds. Listener and chart-tab properties do not request a rebuild, so a new value
 * only reaches the rows on the next build caused by some other change.
 */
package de.lanrovo.app.ui.home.portfolio.controllers

import android.view.View

import de.lanrovo.app.R
import de.lanrovo.app.ui.home.portfolio.listmodels.NewsSliderEntryModel
import de.lanrovo.app.ui.home.portfolio.listmodels.PortfolioDefaultListHeaderModel_
import de.lanrovo.app.ui.home.portfolio.listmodels.PortfolioHeaderModel_
import de.lanrovo.app.ui.home.portfolio.listmodels.PortfolioInfoTextModel_
import de.lanrovo.app.ui.home.portfolio.listmodels.PortfolioInstrumentEmptyStateModel
import de.lanrovo.app.ui.home.portfolio.listmodels.PortfolioInstrumentEmptyStateModel_
import de.lanrovo.app.ui.home.portfolio.listmodels.PortfolioInstrumentEpoxyModel
import de.lanrovo.app.ui.home.portfolio.listmodels.PortfolioInstrumentEpoxyModel_
import de.lanrovo.app.ui.home.portfolio.listmodels.PortfolioInstrumentsFooterModel_
import de.lanrovo.app.ui.home.portfolio.listmodels.PortfolioNewsSliderModel_
import de.lanrovo.app.ui.home.portfolio.listmodels.PortfolioReferralCardEpoxyModel_
import de.lanrovo.app.ui.home.portfolio.listmodels.PortfolioWelcomeHeaderModel_
import de.lanrovo.app.ui.views.chart.ChartModel
import de.lanrovo.app.ui.views.chart.ChartModel_
import de.lanrovo.app.ui.views.chart.tabbed.entities.TRTabbedChartViewTabModel
import de.lanrovo.app.ui.views.textview.PerformanceTagView
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.portfolio.HeaderViewModelContract
import de.lanrovo.presentation.viewmodels.portfolio.InstrumentListFooterViewModelContract
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioViewModelContract
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioViewModelContract.PortfolioModel.ChartEntry
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioViewModelContract.PortfolioModel.NewsEntry
import de.lanrovo.presentation.viewmodels.portfolio.entry.InstrumentEntryViewModelContract
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralUiModel

import java.util.Optional

import javax.inject.Inject

class PortfolioController @Inject constructor(private val newsSliderController: NewsSliderController) : TREpoxyController() {

    var headerEntry: HeaderViewModelContract? = null
        set(value) {
            field = value
            // Assigning any value, even the current one, asks for buildModels to run again, so the
            // rows always reflect the latest set of properties.
            requestModelBuild()
        }

    /**
     * While this is non-null, buildModels shows the welcome header in place of the whole portfolio
     * section. The watchlist and info text are still rendered below it.
     */
    var welcomeHeaderEntry: PortfolioViewModelContract.EmptyStateHeaderUiModel? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * The list is forwarded to the nested slider controller, which renders the entries. This
     * controller only checks whether it is null to decide if the slider row exists, and this
     * setter also requests a rebuild of its own.
     */
    var newsSlider: List<NewsEntry>? = null
        set(value) {
            field = value
            newsSliderController.newsSlider = value
            requestModelBuild()
        }

    var chartEntry: ChartEntry? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Null and empty lead to different results: null adds no instrument rows at all, an empty list
     * adds the empty-state row, and otherwise each pair becomes one row. The String in each pair
     * becomes part of the row id, so it should be unique within the list.
     */
    var instruments: List<Pair<String, InstrumentEntryViewModelContract>>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Unlike instruments this list is never null, and its empty default means a fresh controller
     * shows the watchlist empty state.
     */
    var watchlist: List<Pair<String, InstrumentEntryViewModelContract>> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Null leaves out the trailing info-text row.
     */
    var exchangeName: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var instrumentsFooter: InstrumentListFooterViewModelContract? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * The referral card is added only while this holds a value.
     */
    var inviteReferral: Optional<ReferralUiModel> = Optional.empty()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * The referral lambdas are read when a click happens, so replacing them takes effect at once.
     * learnMoreClicked, by contrast, is copied into the welcome header model at build time.
     */
    var learnMoreClicked: (String) -> Unit = {}
    var closeReferralCardClicked: () -> Unit = {}
    var referralCardClicked: (ReferralUiModel) -> Unit = {}

    var changePerformanceListener: PerformanceTagView.PerformanceTagChangeListener? = null
    var marketClosedClickListener: View.OnClickListener? = null

    var changeInvestmentsProfitValueTypeListener: PerformanceTagView.PerformanceTagChangeListener? = null

    var nonInvestedCashClickListener: View.OnClickListener? = null

    /**
     * Null leaves out the investments header. A non-null value is shown as that header's indicator
     * text.
     */
    var instrumentsHeader: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * This list object is passed straight to the chart model, and changing it or the selected
     * position does not request a rebuild.
     */
    var chartTabEntries = mutableListOf<TRTabbedChartViewTabModel>()
    var selectedChartTabPosition: Int = 0
    var instrumentHeaderClickListener: View.OnClickListener? = null
    var watchlistHeaderClickListener: View.OnClickListener? = null
    var changeWatchlistProfitValueTypeListener: PerformanceTagView.PerformanceTagChangeListener? = null
    /**
     * The value is only forwarded to the nested slider controller, because the card rows that use
     * it are built there and not here.
     */
    var onCardActionClickListener: NewsSliderEntryModel.CardActionClickListener? = null
        set(value) {
            field = value
            newsSliderController.onCardActionClickListener = value
        }
    var onEmptyStateClickListener: PortfolioInstrumentEmptyStateModel.EmptyStateClickListener? = null
    var onInstrumentEntryClickListener: PortfolioInstrumentEpoxyModel.EntryClickListener? = null
    var onWatchlistEntryClickListener: PortfolioInstrumentEpoxyModel.EntryClickListener? = null
    var onSelectedChartEntryListener: ChartModel.SelectedChartEntryListener? = null

    private fun renderPortfolioInstrumentContent() {
        // The header row is added even when headerEntry is null, leaving it to the model to handle
        // a missing view model.
        PortfolioHeaderModel_()
            .id("portfolioTopHeader")
            .viewModel(headerEntry)
            .onPerformanceClickListener(changePerformanceListener)
            .marketClosedClickListener(marketClosedClickListener)
            .addTo(this)

        // The chart row is always present, and a null chartEntry passes null chart data.
        ChartModel_()
            .id("portfolioChart")
            .chartData(chartEntry?.data)
            .chartTabEntries(chartTabEntries)
            .selectedTabPosition(selectedChartTabPosition)
            .onSelectedChartEntryListener(onSelectedChartEntryListener)
            .addTo(this)

        // The card is placed after the chart and before the news slider.
        inviteReferral.ifPresent { it -> renderReferralCard(it) }

        // Inside apply the receiver is the list, so addTo must name the controller explicitly. The
        // nested controller is set again on every bind, so a recycled slider view is always
        // reconnected.
        newsSlider?.apply {
            PortfolioNewsSliderModel_()
                .id("portfolioNewsSlider")
                .onBind { _, view, _ ->
                    view.recyclerView.setController(newsSliderController)
                }
                .addTo(this@PortfolioController)
        }

        instrumentsHeader?.let {
            PortfolioDefaultListHeaderModel_()
                .id("investmentsHeader")
                .headline(R.string.portfolio_header)
                .indicatorText(it)
                .performanceHeaderClickListener(instrumentHeaderClickListener)
                .addTo(this)
        }

        // isEmpty and the loop below act on the instruments list, because apply makes it the
        // receiver.
        instruments?.apply {
            if (isEmpty()) {
                PortfolioInstrumentEmptyStateModel_()
                    .id("instrumentEmptyState")
                    .icon(R.drawable.ic_search_empty_state)
                    .headline(R.string.portfolio_empty_button_title)
                    .description(R.string.portfolio_empty_button_text)
                    .onEmptyStateClickListener(onEmptyStateClickListener)
                    .addTo(this@PortfolioController)
            } else {
                // For example, the pair ("abc", vm) produces the id ("portfolioInstrumentEntry",
                // "abc"). The prefix keeps it distinct from a watchlist row for the same
                // instrument.
                for ((id, viewModel) in this) {
                    PortfolioInstrumentEpoxyModel_()
                        .id("portfolioInstrumentEntry", id)
                        .viewModel(viewModel)
                        .onPerformanceTagChangeListener(changeInvestmentsProfitValueTypeListener)
                        .onEntryClickListener(onInstrumentEntryClickListener)
                        .addTo(this@PortfolioController)
                }
            }
        }

        // The cash footer is added only when a footer view model is set, and it always comes after
        // the instrument rows or their empty state.
        instrumentsFooter?.also { footerModel ->
            PortfolioInstrumentsFooterModel_()
                .id("instrumentFooter")
                .headline(R.string.available_cash)
                .viewModel(footerModel)
                .entryClickListener(nonInvestedCashClickListener)
                .addTo(this)
        }
    }

    private fun renderWatchlistItems(watchlistItems: List<Pair<String, InstrumentEntryViewModelContract>>) {
        for ((id, viewModel) in watchlistItems) {
            // The "watchlistEntry" prefix lets the same instrument id appear in both lists without
            // the row ids clashing.
            PortfolioInstrumentEpoxyModel_()
                .id("watchlistEntry", id)
                .viewModel(viewModel)
                .onPerformanceTagChangeListener(changeWatchlistProfitValueTypeListener)
                .onEntryClickListener(onWatchlistEntryClickListener)
                .addTo(this)
        }
    }

    private fun renderWatchlistHeader() {
        // Unlike the investments header, the indicator here is a fixed string resource and never
        // comes from a property.
        PortfolioDefaultListHeaderModel_()
            .id("watchlistHeader")
            .headline(R.string.watchlist_header)
            .indicatorTextRes(R.string.prf_time_daily)
            .performanceHeaderClickListener(watchlistHeaderClickListener)
            .addTo(this)
    }

    private fun renderInfoText(exchange: String) {
        PortfolioInfoTextModel_()
            .id("generalInfoText")
            .exchangeName(exchange)
            .addTo(this)
    }

    private fun renderWatchlistEmptyState() {
        // This row uses the same onEmptyStateClickListener as the instruments empty state.
        PortfolioInstrumentEmptyStateModel_()
            .id("watchlistEmptyState")
            .icon(R.drawable.ic_watchlist_empty_state)
            .headline(R.string.watchlist_empty_button_title)
            .description(R.string.watchlist_empty_button_text)
            .onEmptyStateClickListener(onEmptyStateClickListener)
            .addTo(this)
    }

    private fun renderReferralCard(referralDetails: ReferralUiModel) {
        // The click lambdas read the current referral properties at click time and pass along the
        // referralDetails captured for this build.
        PortfolioReferralCardEpoxyModel_()
            .id("portfolioReferralCard")
            .totalAmount(referralDetails.totalReward)
            .inviterAmount(referralDetails.inviterReward)
            .inviteeAmount(referralDetails.inviteeReward)
            .closeOnClickListener { closeReferralCardClicked() }
            .cardOnClickListener { referralCardClicked(referralDetails) }
            .addTo(this)
    }

    private fun renderWelcomingHeader(entry: PortfolioViewModelContract.EmptyStateHeaderUiModel) {
        // The current learnMoreClicked lambda is stored in the model, so a later reassignment
        // needs a rebuild before the row uses it.
        PortfolioWelcomeHeaderModel_()
            .id("portfolioWelcomeHeader")
            .emptyStateHeaderUiModel(entry)
            .learnMoreClicked(learnMoreClicked)
            .addTo(this)
    }

    /**
     * renderWelcomingHeader runs inside also, and also returns the non-null entry, so the elvis
     * branch runs only when welcomeHeaderEntry is null.
     */
    override fun buildModels() {
        // The welcome header replaces the whole portfolio section while it is set
        welcomeHeaderEntry?.also { welcomeEntry ->
            renderWelcomingHeader(welcomeEntry)
        } ?: renderPortfolioInstrumentContent()
        // The watchlist section is rendered in both cases, after whichever top section was chosen.
        renderWatchlistHeader()
        if (watchlist.isEmpty()) renderWatchlistEmptyState()
        else renderWatchlistItems(watchlist)

        // The info text is always the last row, and only when an exchange name is set.
        exchangeName?.apply {
            renderInfoText(this)
        }
    }
}
