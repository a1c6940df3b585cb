/*
 * Tells the node's stack that one fixed entry's transition has ended, passing that entry's key id.
 */
package de.lanrovo.derivativessearch.navigation

import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.impl.modalstack.ModalStack.ModalEntryState
import de.lanrovo.navigation.node.NavigationNode

internal class ModalTransitionFinishedHandler(
    private val node: NavigationNode<*>,
    private val entry: NavElement<DerivativesSearchRootNode.Target, ModalEntryState>,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The callback's argument is ignored; only the stored entry decides which id is reported.
        node.stack.onTransitionFinished(entry.key.id)
    }
}
