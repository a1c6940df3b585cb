/*
 * Shows a titled list with one action row for each MainScreenItem entry; tapping a row passes that
 * entry to the callback the owner gave, and the list keeps no selection itself.
 */
package de.lanrovo.multiportfolio.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.multiportfolio.presentation.list.model.MultiPortfolioListModel.Item.Entry.MainScreenItem
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext

/**
 * The customer's portfolios; a tap hands the portfolio's item to the root.
 */
class MultiPortfolioListNode(
    context: NodeContext,
    private val onItemSelected: (MainScreenItem) -> Unit,
) : NavNode(context) {

    @Composable
    override fun View(modifier: Modifier) {
        // Every row shows the same brokerage label and only the item passed on tap differs; with
        // the single entry Brokerage the list has one row.
        ListScreen(
            title = Text.string(R.string.multi_portfolio_title),
            items = MainScreenItem.entries.map { item ->
                ListItem.Action(Text.string(R.string.multi_portfolio_brokerage)) { onItemSelected(item) }
            },
            modifier = modifier,
        )
    }
}
