/*
 * Draws the visible entries of a modal stack in one full-size Box, with later entries over earlier
 * ones. Each entry is keyed by its id, takes its child from the node's cache and runs its source
 * and destination states through one shared pose handler, which tells the stack when that entry's
 * transition has ended. Entry 0 goes through MainScreenDecorator without the transition modifier.
 * Every later entry goes through ModalDecorator, which carries the modifier and sends dismissals
 * back here.
 */
package de.lanrovo.navigation.core.impl.modalstack

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.modalstack.transitions.rememberModalTransitionHandler
import de.lanrovo.navigation.core.plugin.DismissablePlugin
import de.lanrovo.navigation.mlp.MainScreenDecorator
import de.lanrovo.navigation.mlp.ModalDecorator
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.transition.TransitionState

/**
 * Composes the children of a root's [modalStack]: its first visible entry is the screen the modals open over
 * ([onDismissFirst] when it is dismissed), each later one a modal over it that, dismissed, tells its
 * [DismissablePlugin] child and leaves the stack. With [overMainScreen], the first modal is drawn over the main screen.
 */
@Composable
fun <T : Any> NavigationNode<T>.ModalStackElements(
    modalStack: ModalStack<T>,
    modifier: Modifier,
    overMainScreen: Boolean,
    onDismissFirst: () -> Unit,
) {
    val transitionHandler = rememberModalTransitionHandler()
    // Starts as null, so nothing is drawn until the stack's screen state has emitted.
    val screens by modalStack.screenState.subscribeAsState(null)
    Box(modifier.fillMaxSize()) {
        screens?.visible?.forEachIndexed { index, entry ->
            key(entry.key.id) {
                // Built once per id through getOrCreateChild, which also caches the child in the
                // node, so recomposing never resolves the target again.
                val child = remember(entry.key.id) { getOrCreateChild(entry.key) }
                // Remembered per entry object, so a new entry with changed states starts a new
                // transition. Index 0 still runs it so the stack hears when it ends, though its
                // modifier is not applied.
                val transition = transitionHandler.handle(
                    remember(entry) { TransitionState(DpSize.Zero, entry.sourceState, entry.destinationState) },
                ) { modalStack.onTransitionFinished(entry.key.id) }
                val content: @Composable () -> Unit = { child.Compose() }
                if (index == 0) {
                    MainScreenDecorator(
                        content,
                        isMainScreen = true,
                        isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED,
                        entry = entry,
                        onDismiss = onDismissFirst,
                    )
                } else {
                    // With visible entries [A, B, C], B is marked as over the main screen only
                    // when overMainScreen is set, and C gets the lighter 0.2 scrim of an extra
                    // layer.
                    ModalDecorator(
                        entry,
                        content,
                        { pop, _ ->
                            (child as? DismissablePlugin)?.onDismiss()
                            // The plugin hears every dismiss attempt, but pop is false for a
                            // non-dismissible modal, so that modal stays.
                            if (pop) modalStack.modalPop(entry)
                        },
                        isOverMainScreen = overMainScreen && index == 1,
                        hasExtraLayer = index > 1,
                        modifier = transition.transitionModifier,
                        isInBackStack = false,
                        isNonDismissible = child.modalNodeConfig?.isNonDismissible ?: false,
                        isFitHeight = isFitHeightSize(child),
                    )
                }
            }
        }
    }
}
