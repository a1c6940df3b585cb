/*
 * A browse node that fetches the browse page once, keeps one tab in Compose state and turns its
 * sections into list rows. Every known section type starts with a header row, followed by its
 * items; the Disclaimer section is a single row. Tapping a row pushes a Target onto the modal
 * stack it was given. toDetailsArgs maps a screener response to details args and is shared with
 * the screeners overview.
 */
package de.lanrovo.browse.impl.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import de.lanrovo.browse.impl.data.BrowseApi
import de.lanrovo.browse.impl.data.model.BrowseInstrumentResponse
import de.lanrovo.browse.impl.data.model.BrowseScreenerResponse
import de.lanrovo.browse.impl.data.model.BrowseSectionResponse
import de.lanrovo.browse.impl.data.model.TabResponse
import de.lanrovo.browse.impl.di.BrowseComponent
import de.lanrovo.browse.impl.navigation.BrowseRootNode
import de.lanrovo.browse.impl.navigation.BrowseRootNode.Target
import de.lanrovo.browse.impl.presentation.details.screeners.overview.ScreenersOverviewNodeArgs
import de.lanrovo.browse.impl.presentation.details.screeners.overview.ScreenersOverviewNodeArgs.NodeType
import de.lanrovo.browse.instrumentlist.InstrumentListDetailsArgs
import de.lanrovo.browse.screener.ScreenerDetailsArgs
import de.lanrovo.common.core.asset.AssetUrl
import de.lanrovo.coreandroid.di.DependencyGraph
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * The browse page's selected tab (else its first): each section under its header, which opens the
 * section in full (screener, instrument list, top movers, all screeners or watchlists), with the
 * section's visible items, which open their instrument, screener or watchlist on the browse's
 * modal stack.
 */
class BrowseMainNode(
    context: NodeContext,
    private val modalStack: ModalStack<Target>,
) : NavNode(context) {

    /**
     * Set in onCreate from the browse subcomponent and unusable before then.
     */
    @Inject
    internal lateinit var browseApi: BrowseApi

    /**
     * Stays null until the first response arrives, so View shows an empty title and no rows in the
     * meantime.
     */
    private var tab by mutableStateOf<TabResponse?>(null)

    override fun onCreate() {
        // Injection must run before the observe below reads browseApi. single() throws unless
        // exactly one holder is registered.
        DependencyGraph.components.filterIsInstance<BrowseComponent.Holder>().single()
            .browseComponentFactory.create(parent as BrowseRootNode).inject(this)
        super.onCreate()
        // The Single emits once. With tabs A and B where only B is selected, B is chosen. With
        // neither selected, A is chosen. With no tabs, the tab stays null.
        observe(browseApi.getBrowse().toObservable()) { browse ->
            tab = browse.tabs.firstOrNull { it.isSelected } ?: browse.tabs.firstOrNull()
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // The section deserializer gives null for a section type that the app does not know.
        val sections: List<BrowseSectionResponse?> = tab?.sections.orEmpty()
        // Null sections are dropped, and each remaining section becomes its header row followed by
        // its item rows.
        ListScreen(Text.string(tab?.name.orEmpty()), sections.filterNotNull().flatMap(::rows), modifier)
    }

    /**
     * The target is built only on tap, so its args are not created when the row is made.
     */
    private fun open(label: String, target: () -> Target): ListItem = ListItem.Action(Text.string(label)) { modalStack.push(target()) }

    /**
     * A null count shows every item. For 10 items with a count of 3, only the first 3 appear. A
     * count above the size shows all items, and a negative count makes take throw.
     */
    private fun instruments(items: List<BrowseInstrumentResponse>, visibleItemsCount: Int?): List<ListItem> =
        items.take(visibleItemsCount ?: items.size).map { open(it.name) { Target.Instrument(it.isin) } }

    private fun rows(section: BrowseSectionResponse): List<ListItem> = when (section) {
        is BrowseSectionResponse.InstrumentCollection -> listOf(
            open(section.header.title) {
                // isTopMovers is nullable, and null counts as not top movers.
                if (section.isTopMovers == true) {
                    Target.TopMovers
                } else {
                    // The same icon fills both AssetUrl arguments.
                    section.header.run { Target.ScreenerDetails(ScreenerDetailsArgs(screenerId, instrumentType, title, subtitle, AssetUrl(icon, icon))) }
                }
            },
        ) + instruments(section.content.items, section.content.visibleItemsCount)
        is BrowseSectionResponse.InstrumentList -> listOf(
            open(section.header.title) {
                // Only the header's instrument type and title go into the details args.
                Target.InstrumentListDetails(InstrumentListDetailsArgs(section.header.instrumentType, section.header.title))
            },
        ) + instruments(section.content.items, section.content.visibleItemsCount)
        is BrowseSectionResponse.ScreenerList -> listOf(
            open(section.header.title) { Target.ScreenerOverview(ScreenersOverviewNodeArgs(NodeType.SCREENER_LIST)) },
        ) + section.content.items.take(section.content.visibleItemsCount ?: section.content.items.size).map {
            // Reuses toDetailsArgs, so a screener row and the screener-overview rows open the same
            // details.
            open(it.title) { Target.ScreenerDetails(it.toDetailsArgs()) }
        }
        is BrowseSectionResponse.WatchlistCollection -> listOf(
            open(section.header.title) { Target.ScreenerOverview(ScreenersOverviewNodeArgs(NodeType.WATCHLIST_COLLECTION)) },
        ) + section.content.items.take(section.content.visibleItemsCount ?: section.content.items.size).map {
            // Only the watchlist id is passed to the target.
            open(it.name) { Target.Watchlist(it.id) }
        }
        is BrowseSectionResponse.Market -> listOf<ListItem>(ListItem.Detail(Text.string(section.header.title), Text.string(""))) +
            section.newsContent.items.map { news ->
                val instrument = news.instrument
                // News without an instrument becomes a plain row of source and headline that does
                // nothing when tapped. News with an instrument opens that instrument.
                if (instrument == null) {
                    ListItem.Detail(Text.string(news.source), Text.string(news.headline))
                } else {
                    open(news.headline) { Target.Instrument(instrument.isin) }
                }
            }
        is BrowseSectionResponse.Disclaimer -> listOf(ListItem.Detail(Text.string(""), Text.string(section.text)))
    }
}

/**
 * Builds the same args as the instrument-collection header, with the icon used for both AssetUrl
 * arguments.
 */
internal fun BrowseScreenerResponse.toDetailsArgs() = ScreenerDetailsArgs(id, instrumentType, title, subtitle, AssetUrl(icon, icon))
