/*
 * Builds the 3-D Secure approval screen from the TransactionAuthenticationInfo in its args as one
 * ListScreen: detail rows first, then actions. The merchant and amount rows appear only when those
 * values are present. The card ending and the deadline always appear. Whether the deadline has
 * passed is decided against the device clock each time View composes, and this picks between an
 * expired notice with a back action and the approve and reject actions. Every action calls
 * onFinish.
 */
package de.lanrovo.cardstransaction.presentation.authentication

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.app.R
import de.lanrovo.cardstransaction.publicapi.navigation.CardsTransactionAuthenticationArgs
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * A card payment that waits for the customer's approval (3-D Secure): merchant, amount, card and
 * until when it can be approved. Approving or rejecting closes the flow through [onFinish]; past
 * its deadline the request can only be closed.
 */
internal class CardsTransactionAuthenticationNode(
    context: NodeContext,
    private val args: CardsTransactionAuthenticationArgs,
    private val onFinish: () -> Unit,
) : NavNode(context) {

    @Composable
    override fun View(modifier: Modifier) {
        val info = args.authInfo
        val details = listOfNotNull(
            info.merchantName?.let { ListItem.Detail(Text.string(R.string.cards_transaction_merchant), Text.string(it)) },
            info.transactionAmount?.let {
                // The amount is shown as it comes, followed by its currency code, with no locale
                // formatting.
                ListItem.Detail(Text.string(R.string.cards_transaction_amount), Text.string("${it.amount} ${it.currencyCode}"))
            },
            ListItem.Detail(Text.string(R.string.cards_transaction_card), Text.string(R.string.cards_transaction_card_ending, info.lastFourPan)),
            ListItem.Detail(Text.string(R.string.cards_transaction_deadline), Text.string(info.deadLine.format(TIME_FORMAT))),
        )
        // Both times are local times on the device. The mapper converts deadLine into the device's
        // zone, so the comparison holds as long as that zone has not changed. The check runs again
        // only when View recomposes.
        val actions = if (LocalDateTime.now().isAfter(info.deadLine)) {
            listOf(
                ListItem.Detail(Text.string(R.string.cards_transaction_expired), Text.string("")),
                ListItem.Action(Text.string(R.string.cards_back), onFinish),
            )
        } else {
            listOf(
                ListItem.Action(Text.string(R.string.cards_transaction_approve), onFinish),
                ListItem.Action(Text.string(R.string.cards_transaction_reject), onFinish),
            )
        }
        ListScreen(Text.string(R.string.cards_transaction_title), details + actions, modifier)
    }

    private companion object {
        /**
         * The pattern gives day, month and four-digit year, then the time on a 24-hour clock.
         */
        val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
    }
}
