/*
 * Gives NavNode the second name Node, and builds a node whose only behaviour is drawing the given
 * composable.
 */
package de.lanrovo.navigation.node

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

typealias Node = NavNode

/** A node that only shows [view]. */
fun node(context: NodeContext, view: @Composable (Modifier) -> Unit): NavNode = object : NavNode(context) {
    @Composable
    override fun View(modifier: Modifier) = view(modifier)
}
