/*
 * Wraps the shared CommentInput for the termination flow and turns its callbacks into
 * CommentAction values for handleAction.
 */
package de.lanrovo.cards.impl.presentation.management.terminate.comment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.cards.impl.presentation.common.ui.CommentInput
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext

/**
 * Asks why the card is terminated, in the user's own words.
 */
class CommentNode(
    context: NodeContext,
    private val args: CardsTerminateReasonCommentArgs,
    private val handleAction: (CommentAction) -> Unit,
) : NavNode(context) {

    @Composable
    override fun View(modifier: Modifier) {
        // Submit carries args.currentCardType along with the text, so the caller knows which card
        // the comment belongs to. The text is passed on as CommentInput gives it.
        CommentInput(
            onSubmit = { comment -> handleAction(CommentAction.Submit(args.currentCardType, comment)) },
            onBack = { handleAction(CommentAction.Back) },
            modifier = modifier,
        )
    }
}
