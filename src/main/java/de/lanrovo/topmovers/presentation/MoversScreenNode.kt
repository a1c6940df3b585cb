package de.lanrovo.topmovers.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext

/**
 * The top movers, each row opening its instrument screen. No topic or endpoint of the app serves
 * the movers (the browse sections that flag them have no request), so the list is empty.
 */
class MoversScreenNode(
    context: NodeContext,
    private val onInstrumentSelected: (String) -> Unit,
) : NavNode(context) {

    private val movers: List<Pair<String, String>> = emptyList()

    @Composable
    override fun View(modifier: Modifier) {
        ListScreen(
            title = Text.string(R.string.top_movers_title),
            items = movers.map { (id, name) -> ListItem.Action(Text.string(name)) { onInstrumentSelected(id) } },
            modifier = modifier,
        )
    }
}
