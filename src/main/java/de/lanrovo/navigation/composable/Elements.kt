/*
 * Draws a nav stack's visible entries as stacked children, bottom first, and tells the stack when
 * each entry's transition ends. The stack's state is read as Compose state. Each child is keyed
 * and remembered by entry id, and each element gets its own transition state. ComposableElements
 * only reads and writes a size held in a MutableState.
 */
package de.lanrovo.navigation.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.NavStack
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState

/**
 * Composes the children of [navModel]'s visible entries, bottom first, each moved by
 * [transitionHandler]; an entry under a fit-height one (and a fit-height top entry) stays in
 * place instead.
 */
@Composable
fun <T : Any, S> NavigationNode<T>.Elements(
    navModel: NavStack<T, S>,
    modifier: Modifier,
    transitionHandler: TransitionHandler<S>,
) {
    // Null until the first list arrives, and then nothing is drawn.
    val screenState by navModel.screenState.subscribeAsState(null)
    Box(modifier = modifier) {
        val visible = screenState?.visible ?: return@Box
        visible.forEachIndexed { index, element ->
            key(element.key.id) {
                // Remembered per entry id, so a target pushed twice gets two children, and a child
                // outlives recomposition.
                val child = remember(element.key.id) { getOrCreateChild(element.key) }
                // The entry above decides how this one moves, and the top entry decides for
                // itself; with [A, B] and B fit-height, both A and B use AnimatedTransition.
                val decider = visible.getOrNull(index + 1)?.let { getChild(it.key) } ?: child
                val handler = if (decider.isFitHeightSize) AnimatedTransition() else transitionHandler
                // NavElement is a data class, so any change of source or destination state gives a
                // new key here and starts a fresh transition.
                val transitionState = remember(element) {
                    TransitionState(androidx.compose.ui.unit.DpSize.Zero, element.sourceState, element.destinationState)
                }
                // At the end the stack gets the entry id, which settles the entry or removes one
                // that is leaving.
                Box(modifier = handler.handle(transitionState) { navModel.onTransitionFinished(element.key.id) }.transitionModifier) {
                    child.Compose()
                }
            }
        }
    }
}

/** Reads and writes the measured size of a stack's container, in pixels. */
object ComposableElements {
    /**
     * Reads the MutableState's value directly, so a composable that calls this is recomposed when
     * the size changes.
     */
    fun readElementsSize(state: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.IntSize>): androidx.compose.ui.unit.IntSize = state.value

    /**
     * Writing the value notifies every Compose reader of the state.
     */
    fun writeElementsSize(state: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.IntSize>, size: androidx.compose.ui.unit.IntSize) {
        state.value = size
    }
}
