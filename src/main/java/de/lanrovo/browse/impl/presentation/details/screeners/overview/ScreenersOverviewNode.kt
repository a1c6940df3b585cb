/*
 * Shows the items of one browse section in full. The node fetches the browse page once and looks
 * across every tab for the first section that matches the args' type. It then stores that
 * section's title and tappable rows in Compose state for View to draw.
 */
package de.lanrovo.browse.impl.presentation.details.screeners.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import de.lanrovo.browse.impl.data.BrowseApi
import de.lanrovo.browse.impl.data.model.BrowseSectionResponse
import de.lanrovo.browse.impl.presentation.details.screeners.ScreenerOverviewRootNode
import de.lanrovo.browse.impl.presentation.details.screeners.ScreenerOverviewRootNode.Target
import de.lanrovo.browse.impl.presentation.details.screeners.ScreenersDetailComponent
import de.lanrovo.browse.impl.presentation.toDetailsArgs
import de.lanrovo.coreandroid.di.ComponentHolder
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.watchlist.v2.navigation.WatchlistArgs
import javax.inject.Inject

/**
 * Every item of the browse page's first section of the args' type (its screeners, or its
 * watchlists) under the section's title; a tap opens the screener's details or the watchlist on
 * the overview's modal stack.
 */
class ScreenersOverviewNode(
    context: NodeContext,
    private val screenersOverviewNodeArgs: ScreenersOverviewNodeArgs,
    private val modalStack: ModalStack<Target>,
) : NavNode(context) {

    @Inject
    internal lateinit var browseApi: BrowseApi

    /**
     * Stays empty until a matching section arrives, and stays empty for good if none exists.
     */
    private var title by mutableStateOf("")
    /**
     * Held as state, so View recomposes when the rows arrive.
     */
    private var items by mutableStateOf<List<ListItem>>(emptyList())

    override fun onCreate() {
        // Must run before super.onCreate and the observe that reads browseApi. The parent must be
        // a ScreenerOverviewRootNode.
        ComponentHolder.components.filterIsInstance<ScreenersDetailComponent.ParentComponent>().single()
            .screenersDetailComponentFactory.create(parent as ScreenerOverviewRootNode).inject(this)
        super.onCreate()
        observe(browseApi.getBrowse().toObservable()) { browse ->
            val sections: List<BrowseSectionResponse?> = browse.tabs.flatMap { it.sections }
            // The when is exhaustive over NodeType, so a new type must be handled here.
            when (screenersOverviewNodeArgs.type) {
                ScreenersOverviewNodeArgs.NodeType.SCREENER_LIST ->
                    sections.filterIsInstance<BrowseSectionResponse.ScreenerList>().firstOrNull()?.let { section ->
                        title = section.header.title
                        // Every item is shown, unlike the browse page, which cuts the list to
                        // visibleItemsCount.
                        items = section.content.items.map { open(it.title) { Target.ScreneerDetails(it.toDetailsArgs()) } }
                    }
                ScreenersOverviewNodeArgs.NodeType.WATCHLIST_COLLECTION ->
                    sections.filterIsInstance<BrowseSectionResponse.WatchlistCollection>().firstOrNull()?.let { section ->
                        title = section.header.title
                        // The watchlist id is wrapped in WatchlistArgs.Watchlist for this root
                        // node's target.
                        items = section.content.items.map { open(it.name) { Target.Watchlist(WatchlistArgs.Watchlist(it.id)) } }
                    }
            }
        }
    }

    /**
     * The target lambda runs only when the row is tapped.
     */
    private fun open(label: String, target: () -> Target): ListItem = ListItem.Action(Text.string(label)) { modalStack.push(target()) }

    @Composable
    override fun View(modifier: Modifier) {
        ListScreen(Text.string(title), items, modifier)
    }
}
