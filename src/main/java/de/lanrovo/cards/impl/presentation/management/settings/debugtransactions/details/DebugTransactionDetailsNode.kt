/*
 * Shows every field of one DebugTransactionItem as label and value rows in a single ListScreen.
 */
package de.lanrovo.cards.impl.presentation.management.settings.debugtransactions.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.cards.impl.R
import de.lanrovo.cards.impl.presentation.management.settings.debugtransactions.DebugTransactionsState
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext

/**
 * Every field of one card transaction, for debugging.
 */
class DebugTransactionDetailsNode(
    context: NodeContext,
    private val item: DebugTransactionsState.DebugTransactionItem,
) : NavNode(context) {

    @Composable
    override fun View(modifier: Modifier) {
        // The amount uses toPlainString, so it shows no exponent: a value stored as 1E+3 appears
        // as 1000. The time uses LocalDateTime.toString, which gives the ISO-8601 form.
        ListScreen(
            title = Text.string(R.string.cards_debug_transaction_title),
            items = listOfNotNull(
                ListItem.Detail(Text.string(R.string.cards_debug_transaction_merchant), Text.string(item.merchantName)),
                ListItem.Detail(Text.string(R.string.cards_debug_transaction_status), Text.string(item.status)),
                ListItem.Detail(Text.string(R.string.cards_debug_transaction_amount), Text.string(item.authorizedAmount.toPlainString())),
                ListItem.Detail(Text.string(R.string.cards_debug_transaction_time), Text.string(item.createTime.toString())),
                item.declineReason?.let {
                    // This row exists only when declineReason is non-null. Otherwise let yields
                    // null, which listOfNotNull drops.
                    ListItem.Detail(Text.string(R.string.cards_debug_transaction_decline_reason), Text.string(it))
                },
            ),
            modifier = modifier,
        )
    }
}
