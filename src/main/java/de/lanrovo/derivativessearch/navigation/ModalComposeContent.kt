/*
 * Wraps a navigation node as a composable lambda that renders it by calling its Compose function.
 */
package de.lanrovo.derivativessearch.navigation

import androidx.compose.runtime.Composable
import de.lanrovo.navigation.node.NavNode

internal class ModalComposeContent(
    private val node: NavNode,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        node.Compose()
    }
}
