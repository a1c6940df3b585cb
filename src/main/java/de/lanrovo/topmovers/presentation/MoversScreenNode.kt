package de.lanrovo.topmovers.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import de.lanrovo.app.R
import de.lanrovo.browse.impl.data.BrowseApi
import de.lanrovo.browse.impl.data.model.BrowseSectionResponse
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext

/**
 * The top movers, each row opening its instrument screen: the items of the browse page's top movers
 * collection, in the order that the backend sorts them by (their performance).
 */
class MoversScreenNode internal constructor(
    context: NodeContext,
    private val browseApi: BrowseApi,
    private val onInstrumentSelected: (String) -> Unit,
) : NavNode(context) {

    private var movers: List<Pair<String, String>> by mutableStateOf(emptyList())

    override fun onCreate() {
        super.onCreate()
        observe(browseApi.getBrowse().toObservable()) { browse ->
            // The section deserializer gives null for a section type that the app does not know.
            val sections: List<BrowseSectionResponse?> = browse.tabs.flatMap { it.sections }
            movers = sections.filterIsInstance<BrowseSectionResponse.InstrumentCollection>().firstOrNull { it.isTopMovers == true }
                ?.content?.items.orEmpty().map { it.isin to it.name }
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        ListScreen(
            title = Text.string(R.string.top_movers_title),
            items = movers.map { (id, name) -> ListItem.Action(Text.string(name)) { onInstrumentSelected(id) } },
            modifier = modifier,
        )
    }
}
