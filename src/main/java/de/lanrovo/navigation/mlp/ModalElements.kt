/*
 * Lays out a modal stack's visible entries like ModalStackElements, with three differences. The
 * transition handler is picked per entry from its own size or the size of the entry right above
 * it. The main screen also moves with its transition modifier. Every dismissal runs in a coroutine
 * of the composition's scope, which tells the child's plugin before popping the entry. Both
 * decorators are told whether the parent's stack is a back stack.
 */
package de.lanrovo.navigation.mlp

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.impl.modalstack.transitions.rememberModalTransitionHandler
import de.lanrovo.navigation.core.plugin.DismissablePlugin
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionState
import kotlinx.coroutines.launch

/**
 * Composes the children of [modalStack]'s entries: the first as the main screen, the others as
 * modals over it. A dismissed child is told (DismissablePlugin) and its entry popped.
 */
@Composable
fun <T : Any> NavigationNode<T>.ModalElements(modalStack: ModalStack<T>, modifier: Modifier) {
    val transitionHandler = rememberModalTransitionHandler()
    val scope = rememberCoroutineScope()
    val screenState by modalStack.screenState.subscribeAsState(null)
    Box(modifier = modifier) {
        // With no state yet, the Box stays empty.
        val visible = screenState?.visible ?: return@Box
        visible.forEachIndexed { index, entry ->
            key(entry.key.id) {
                val child = remember(entry.key.id) { getOrCreateChild(entry.key) }
                // This uses getChild, not getOrCreateChild, because the entry above is built only
                // later in this loop. On the first pass it is null, so the entry's own size
                // decides.
                val above = visible.getOrNull(index + 1)?.let { getChild(it.key) }
                // With [A, B], where A is default-size and B is fit-height, both use
                // AnimatedTransition once B is built. If B is default-size, both use the modal
                // pose handler.
                val handler = if ((above ?: child).isFitHeightSize) AnimatedTransition() else transitionHandler
                val transitionState = remember(entry) { TransitionState(androidx.compose.ui.unit.DpSize.Zero, entry.sourceState, entry.destinationState) }
                val transition = handler.handle(transitionState) { modalStack.onTransitionFinished(entry.key.id) }
                // The trailing Unit makes the lambda match ModalDecorator's (Boolean, Boolean) ->
                // Unit instead of returning the Job.
                val onDismiss = { pop: Boolean, _: Boolean ->
                    scope.launch {
                        (child as? DismissablePlugin)?.onDismiss()
                        // pop is false when ModalDecorator sees a non-dismissible modal, but the
                        // plugin above has been told anyway.
                        if (pop) modalStack.modalPop(entry)
                    }
                    Unit
                }
                if (index == 0) {
                    // Unlike the modals, the main screen gets its transition modifier on a
                    // wrapping Box.
                    Box(modifier = transition.transitionModifier) {
                        MainScreenDecorator(
                            content = { child.Compose() },
                            isMainScreen = true,
                            isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED,
                            entry = entry,
                            onDismiss = { onDismiss(true, true) },
                            isInBackStack = parent?.stack is BackStack<*>,
                        )
                    }
                } else {
                    ModalDecorator(
                        entry = entry,
                        content = { child.Compose() },
                        onDismiss = onDismiss,
                        isOverMainScreen = index == 1,
                        hasExtraLayer = index > 1,
                        modifier = transition.transitionModifier,
                        isInBackStack = parent?.stack is BackStack<*>,
                        isNonDismissible = child.modalNodeConfig?.isNonDismissible ?: false,
                        isFitHeight = child.isFitHeightSize,
                    )
                }
            }
        }
    }
}
