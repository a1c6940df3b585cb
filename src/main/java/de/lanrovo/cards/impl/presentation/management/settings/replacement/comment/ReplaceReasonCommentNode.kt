package de.lanrovo.cards.impl.presentation.management.settings.replacement.comment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.cards.impl.presentation.common.ui.CommentInput
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext

/**
 * Asks for the reason of a card replacement in the user's own words.
 */
class ReplaceReasonCommentNode(
    context: NodeContext,
    private val onFinish: (comment: String) -> Unit,
    private val onBack: () -> Unit,
) : NavNode(context) {

    @Composable
    override fun View(modifier: Modifier) {
        CommentInput(onSubmit = onFinish, onBack = onBack, modifier = modifier)
    }
}
