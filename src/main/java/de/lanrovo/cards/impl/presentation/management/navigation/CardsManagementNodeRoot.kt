package de.lanrovo.cards.impl.presentation.management.navigation

import androidx.compose.runtime.B0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import de.lanrovo.cards.impl.presentation.management.navigation.CardsManagementNodeRoot.Target
import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.NavStack
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.plugin.DismissablePlugin
import de.lanrovo.navigation.mlp.MainScreenDecorator
import de.lanrovo.navigation.mlp.ModalDecorator
import de.lanrovo.navigation.mlp.ModalNodeSize
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ModalEntryLauncher(
    private val scope: CoroutineScope,
    private val node: NavigationNode,
) : (
    Boolean,
    Boolean,
    NavElement<Target, ModalStack.ModalEntryState>,
) -> Unit {
    // The child is always notified of the dismissal; only the first flag decides whether the entry is popped.
    override fun invoke(
        shouldPopFromStack: Boolean,
        secondFlag: Boolean,
        entry: NavElement<Target, ModalStack.ModalEntryState>,
    ) {
        // The work is launched in scope, so both the dismissal and the pop happen after invoke
        // returns.
        scope.launch {
            // A null child, or one without DismissablePlugin, skips the notification; the pop
            // still follows if requested.
            node.getChild(entry.key)
                .let { dismissableNode ->
                    if (dismissableNode is DismissablePlugin) {
                        dismissableNode.onDismiss()
                    }
                }

            // This cast requires a ModalStack; any other stack type throws inside the launched
            // coroutine.
            if (shouldPopFromStack) {
                (node.stack as ModalStack<Target>).modalPop(entry)
            }
        }
    }
}

class ModalNodeContent(
    private val node: NavigationNode,
    private val visible: Boolean,
    private val onDismiss: (
        shouldPopFromStack: Boolean,
        secondFlag: Boolean,
        entry: NavElement<Target, ModalStack.ModalEntryState>,
    ) -> Unit,
) {
    @Composable
    operator fun invoke(
        entry: NavElement<Target, ModalStack.ModalEntryState>,
        snapshot: NavStack.NavScreenSnapshot<Target, ModalStack.ModalEntryState>,
        modifier: Modifier,
        content: @Composable () -> Unit,
    ) {
        val child = node.getChild(entry.key)
        // A missing child or config counts as dismissible; only an explicit true sets this.
        val isNonDismissible =
            child?.modalNodeConfig?.isNonDismissible == true
        val modalNodeSize = child?.modalNodeConfig?.modalNodeSize
        val fitHeightModal = modalNodeSize == ModalNodeSize.FitHeightSize
        val nodeToDisplay = node.getChild(entry.key) as? NavigationNode
        val parentNode = node.parent
        // indexOf gives -1 for an entry absent from the visible list, so then neither isFirst nor
        // isSecond holds.
        val indexOfEntry = snapshot.visible.indexOf(entry)
        val isFirst = indexOfEntry == 0
        val isSecond = indexOfEntry == 1

        // Branches are tested in order, so a visible first entry takes this full-size path before
        // any parent-stack check.
        if (visible && isFirst) {
            MainScreenDecorator(
                content = content,
                isFullSizeScreen = true,
                isBackableScreen = entry.destinationState == ModalStack.ModalEntryState.STASHED,
                entry = entry,
                onDismiss = remember(onDismiss, entry) {
                    { onDismiss(true, false, entry) }
                },
                canShowIcon = false,
            )
        } else if (nodeToDisplay?.stack is ModalStack<*> && parentNode?.stack !is BackStack<*>) {
            // Reached, at any index, for a child with its own ModalStack whose parent stack is not
            // a BackStack.
            MainScreenDecorator(
                content = content,
                isBackableScreen = entry.destinationState == ModalStack.ModalEntryState.STASHED,
                entry = entry,
                onDismiss = remember(onDismiss, entry) {
                    { onDismiss(true, false, entry) }
                },
                canShowIcon = false,
            )
        } else if (parentNode?.stack is BackStack<*> && isFirst) {
            MainScreenDecorator(
                content = content,
                entry = entry,
                onDismiss = remember(onDismiss, entry) {
                    { onDismiss(true, false, entry) }
                },
                canShowIcon = true,
            )
        } else {
            val hasBackStackParent = parentNode?.stack is BackStack<*>
            // Root level means first under a root parent, or second in a root node's own stack.
            val isRootLevelEntry =
                (parentNode?.isRoot == true && isFirst) || (node.isRoot && isSecond)

            // The background starts at the fourth visible entry (index 3). An absent entry (-1)
            // never qualifies.
            val showBackground = visible && snapshot.visible.indexOf(entry) > 2

            ModalDecorator(
                entry,
                content,
                remember(onDismiss, entry) {
                    { shouldPopFromStack: Boolean, secondFlag: Boolean ->
                        onDismiss(
                            shouldPopFromStack,
                            secondFlag,
                            entry,
                        )
                    }
                },
                isRootLevelEntry,
                showBackground,
                modifier,
                hasBackStackParent,
                isNonDismissible,
                fitHeightModal,
            )
        }
    }

}

class NodeContentComposable(
    private val node: NavNode,
) {
    @Composable
    operator fun invoke() {
        node.Compose()
    }

}

class TransitionFinishedCallback(
    private val node: NavigationNode,
    private val entry: NavElement<Target, ModalStack.ModalEntryState>,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The transition is reported by entry id; the callback argument is ignored.
        node.stack.onTransitionFinished(entry.key.id)
    }
}

class ModalSizeCallback(
    private val state: B0<IntSize>,
) : (IntSize) -> Unit {
    override fun invoke(it: IntSize) {
        state.value = it
    }
}

class ModalSizeProvider(
    private val density: Density,
    private val state: B0<IntSize>,
) : () -> DpSize {
    override fun invoke(): DpSize =
        with(density) {
            // Pixels become dp with this density, e.g. 300x600 px at density 2 gives 150x300 dp.
            state.value.toSize().toDpSize()
        }
}
