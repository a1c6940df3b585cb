/*
 * Handles a modal dismissal off the caller's thread by launching in the given scope. It lets the
 * entry's child react through DismissablePlugin, then optionally pops the entry from the modal
 * stack.
 */
package de.lanrovo.derivativessearch.navigation

import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack.ModalEntryState
import de.lanrovo.navigation.core.plugin.DismissablePlugin
import de.lanrovo.navigation.node.NavigationNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ModalEntryHandler(
    private val scope: CoroutineScope,
    private val node: NavigationNode<*>,
) : (
    Boolean,
    Boolean,
    NavElement<DerivativesSearchRootNode.Target, ModalEntryState>,
) -> Unit {
    override fun invoke(
        keepForAnimation: Boolean,
        isUserAction: Boolean,
        entry: NavElement<DerivativesSearchRootNode.Target, ModalEntryState>,
    ) {
        // The child lookup runs inside the coroutine, so it sees the node's children at that later
        // time.
        scope.launch {
            val dismissing = node.getChild(entry.key)
            if (dismissing is DismissablePlugin) {
                dismissing.onDismiss()
            }
            // Only a true first flag pops the entry, and the node's stack must then be a
            // ModalStack or the cast throws.
            if (keepForAnimation) {
                (node.stack as ModalStack<DerivativesSearchRootNode.Target>).modalPop(entry)
            }
        }
    }
}
