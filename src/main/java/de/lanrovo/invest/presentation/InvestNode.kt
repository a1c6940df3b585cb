/*
 * Builds the invest hub's single list from Compose state that streams fill. onCreate injects this
 * node through the invest subcomponent. It then opens one trending stream per entry of
 * TRENDING_TYPES and one watchlist websocket subscription, and each reply overwrites its part of
 * the state. View reads that state on every recomposition and joins the search row, trending
 * sections, watchlists and two fixed rows into one ListScreen.
 */
package de.lanrovo.invest.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import de.lanrovo.app.R
import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.feature.instrument.domain.model.InstrumentType
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.derivativessearch.navigation.DerivativesSearchArgs
import de.lanrovo.designsystemmlp.component.input.TextInput
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.domain.interactor.search.GetTrendingSearchResultsUseCase
import de.lanrovo.domain.model.search.InstrumentSearchResultType
import de.lanrovo.domain.model.search.SearchResultItem
import de.lanrovo.instrument.domain.model.DerivativeInfo
import de.lanrovo.instrument.navigation.InstrumentMode
import de.lanrovo.instrumentsearch.presentation.search.searchfocused.model.getInstrumentMode
import de.lanrovo.invest.di.DiComponentRegistry
import de.lanrovo.invest.navigation.InvestRootNode
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.watchlist.v2.api.WatchlistTopics
import de.lanrovo.watchlist.v2.api.model.FollowingWatchlistApiModel
import de.lanrovo.watchlist.v2.api.model.WatchlistOverviewApiModel
import javax.inject.Inject
import de.lanrovo.domain.model.instrument.InstrumentType as SearchInstrumentType

/** The trending instruments of one type, as the instrument search ranks them. */
data class TrendingInstruments(val type: InstrumentType, val instruments: List<SearchResultItem>)

/**
 * The invest hub: a search for instruments, the trending stocks, ETFs and crypto (a type's title
 * opens all of its instruments; an underlying's derivatives search opens from a row below it), the
 * followed watchlists, the top movers and the savings vault.
 */
@Suppress("FunctionName")
internal fun InvestNodeFactory(
    modalContext: NodeContext,
    onInstrumentRowTap: (String, InstrumentMode) -> Unit,
    onClickSearch: (DerivativesSearchArgs) -> Unit,
    onShowEmptyInstrumentListAll: (TrendingInstruments) -> Unit,
    onShowResultsForRecentSearch: (Pair<InstrumentType, String>) -> Unit,
    onWatchlistRowTap: (String) -> Unit,
    onPushTopMovers: () -> Unit,
    onPushSavingsVault: () -> Unit,
): NavNode = InvestNode(
    modalContext,
    onInstrumentRowTap,
    onClickSearch,
    onShowEmptyInstrumentListAll,
    onShowResultsForRecentSearch,
    onWatchlistRowTap,
    onPushTopMovers,
    onPushSavingsVault,
)

/**
 * Each row's tap only calls one of the constructor callbacks, passing the row's data.
 */
internal class InvestNode(
    context: NodeContext,
    private val onInstrumentRowTap: (String, InstrumentMode) -> Unit,
    private val onClickSearch: (DerivativesSearchArgs) -> Unit,
    private val onShowEmptyInstrumentListAll: (TrendingInstruments) -> Unit,
    private val onShowResultsForRecentSearch: (Pair<InstrumentType, String>) -> Unit,
    private val onWatchlistRowTap: (String) -> Unit,
    private val onPushTopMovers: () -> Unit,
    private val onPushSavingsVault: () -> Unit,
) : NavNode(context) {

    @Inject
    lateinit var getTrendingSearchResultsUseCase: GetTrendingSearchResultsUseCase

    @Inject
    lateinit var subscriptionCreator: SubscriptionCreator

    private var searchTerm by mutableStateOf("")
    /**
     * Keyed by type so each stream replaces only its own section. A type whose first reply has not
     * arrived has no entry and shows no section.
     */
    private val trending = mutableStateMapOf<InstrumentType, TrendingInstruments>()
    private var watchlists by mutableStateOf<List<WatchlistOverviewApiModel>>(emptyList())

    override fun onCreate() {
        // single() throws unless exactly one registered graph implements
        // DiComponentRegistry.Factory. The cast throws unless parent is an InvestRootNode.
        // Injection must precede the streams below, which read the lateinit fields.
        AppDiHolder.components.filterIsInstance<DiComponentRegistry.Factory>().single()
            .investComponentFactory.create(parent as InvestRootNode).inject(this)
        super.onCreate()
        for (type in TRENDING_TYPES) {
            // valueOf throws IllegalArgumentException if a type in TRENDING_TYPES has no constant
            // of the same name in the search enum.
            observe(getTrendingSearchResultsUseCase(SearchInstrumentType.valueOf(type.name))) {
                trending[type] = TrendingInstruments(type, it.results)
            }
        }
        // Each message replaces watchlists as a whole, so a watchlist absent from the latest
        // message drops out of the list.
        observe(subscriptionCreator.websocketSubscription(WatchlistTopics.FollowingWatchlist(), FollowingWatchlistApiModel::class.java)) {
            watchlists = it.watchlists
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val term = searchTerm
        // A blank term (empty or whitespace only) adds no row. Any other term adds one row that
        // hands STOCK together with the term to onShowResultsForRecentSearch.
        val search = if (term.isBlank()) {
            emptyList()
        } else {
            listOf(ListItem.Action(Text.string(R.string.invest_search_results, term)) {
                onShowResultsForRecentSearch(InstrumentType.STOCK to term)
            })
        }
        // Sections follow TRENDING_TYPES order, not arrival order. Each present section gives a
        // title row, then one row per instrument, plus a derivatives row under each underlying.
        // Example: stocks with two instruments, one of them an underlying, give 1 + 2 + 1 = 4
        // rows.
        val trendingRows = TRENDING_TYPES.mapNotNull { trending[it] }.flatMap { section ->
            listOf(ListItem.Action(Text.string(TRENDING_TITLES.getValue(section.type))) { onShowEmptyInstrumentListAll(section) }) +
                section.instruments.flatMap { item ->
                    listOf(ListItem.Action(Text.string(item.name)) { onInstrumentRowTap(item.isin, getInstrumentMode(section.type)) }) +
                        listOfNotNull((item.type as? InstrumentSearchResultType.Underlying)?.let { underlying ->
                            val group = underlying.derivativeProductCategories.firstOrNull()?.let { DerivativeInfo.ProductGroupType.valueOf(it.name) }
                            // group comes from the first derivative product category, matched by
                            // name through valueOf, which throws if ProductGroupType lacks that
                            // name. It is null when the list is empty.
                            ListItem.Action(Text.string(R.string.invest_derivatives, item.name)) { onClickSearch(DerivativesSearchArgs(item.isin, group)) }
                        })
                }
        }
        ListScreen(
            title = Text.string(R.string.invest_title),
            items = search + trendingRows +
                watchlists.map { ListItem.Action(Text.string(it.title)) { onWatchlistRowTap(it.id) } } +
                ListItem.Action(Text.string(R.string.invest_top_movers), onPushTopMovers) +
                ListItem.Action(Text.string(R.string.invest_savings_vault), onPushSavingsVault),
            modifier = modifier,
        ) {
            // Typing only updates searchTerm and sends no request. Results open only through the
            // row built from the term.
            TextInput(term, { searchTerm = it }, Text.string(R.string.instrument_search_hint))
        }
    }

    private companion object {
        /**
         * Sets both the streams opened in onCreate and the section order. Every entry needs a
         * TRENDING_TITLES key, because getValue throws NoSuchElementException for a missing one.
         */
        val TRENDING_TYPES = listOf(InstrumentType.STOCK, InstrumentType.FUND, InstrumentType.CRYPTO)
        val TRENDING_TITLES = mapOf(
            InstrumentType.STOCK to R.string.invest_trending_stocks,
            InstrumentType.FUND to R.string.invest_trending_etfs,
            InstrumentType.CRYPTO to R.string.invest_trending_crypto,
        )
    }
}
