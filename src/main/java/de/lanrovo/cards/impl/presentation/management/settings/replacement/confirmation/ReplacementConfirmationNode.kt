/*
 * Shows the pending card replacement as a modal list and reports the user's answer through
 * onEvent. The card type and reason rows print the enum constant names as they are, for example
 * LOST. The comment row appears only for a non-null comment.
 */
package de.lanrovo.cards.impl.presentation.management.settings.replacement.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.cards.impl.R
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.navigation.mlp.ModalNodeConfig
import de.lanrovo.navigation.mlp.ModalNodeSize
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext

/**
 * Sums up a card replacement (card, reason, comment) before it is ordered.
 */
class ReplacementConfirmationNode(
    context: NodeContext,
    private val args: CardReplacementConfirmationArgs,
    private val onEvent: (ReplacementConfirmationEvent) -> Unit,
) : NavNode(context) {

    /**
     * Overrides the node's modal configuration with the FitHeightSize size.
     */
    override val modalNodeConfig = ModalNodeConfig(modalNodeSize = ModalNodeSize.FitHeightSize)

    @Composable
    override fun View(modifier: Modifier) {
        ListScreen(
            title = Text.string(R.string.cards_replacement_confirmation_title),
            items = listOfNotNull(
                ListItem.Detail(Text.string(R.string.cards_replacement_confirmation_card_type), Text.string(args.currentCardType.name)),
                ListItem.Detail(Text.string(R.string.cards_replacement_confirmation_reason), Text.string(args.replacementCardReason.name)),
                args.comment?.let { ListItem.Detail(Text.string(R.string.cards_replacement_confirmation_comment), Text.string(it)) },
                ListItem.Action(Text.string(R.string.cards_replacement_confirmation_confirm)) {
                    // args.replacementCardReason goes out as the event's reason, so the root
                    // receives exactly the values the summary shows.
                    onEvent(
                        ReplacementConfirmationEvent.Confirm(
                            currentCardType = args.currentCardType,
                            reason = args.replacementCardReason,
                            comment = args.comment,
                        ),
                    )
                },
                ListItem.Action(Text.string(R.string.cards_replacement_confirmation_dismiss)) {
                    // Dismiss carries no data. What follows is up to the receiver of onEvent.
                    onEvent(ReplacementConfirmationEvent.Dismiss)
                },
            ),
            modifier = modifier,
        )
    }
}
