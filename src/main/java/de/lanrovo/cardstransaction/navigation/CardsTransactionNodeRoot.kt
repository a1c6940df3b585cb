/*
 * Hosts the cards-transaction flow on a modal stack: it turns each Target into a child node and
 * draws every visible stack entry. View subscribes to the stack's screen state and measures its
 * own size to get transition bounds. For each visible entry it picks a transition handler, wraps
 * the child's content in a decorator chosen from the entry's position and the parent's stack type,
 * and tells the stack when the transition ends. Closing an entry runs in a coroutine that first
 * dismisses the child, if it supports that, and then pops the entry when asked.
 */
package de.lanrovo.cardstransaction.navigation

import android.os.Parcelable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

import de.lanrovo.cardstransaction.presentation.authentication.CardsTransactionAuthenticationNode
import de.lanrovo.cardstransaction.publicapi.navigation.CardsTransactionAuthenticationArgs
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.NavStack
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.impl.modalstack.transitions.rememberModalTransitionHandler
import de.lanrovo.navigation.core.plugin.DismissablePlugin
import de.lanrovo.navigation.mlp.MainScreenDecorator
import de.lanrovo.navigation.mlp.ModalDecorator
import de.lanrovo.navigation.mlp.ModalNodeSize
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState

import kotlinx.coroutines.launch
import de.lanrovo.cardstransaction.navigation.CardsTransactionNodeRoot.Target

/**
 * By default modalStack is a new ModalStack that starts with initialTarget and restores from
 * savedState. The same instance is handed to the base class, and View reads it directly.
 */
internal class CardsTransactionNodeRoot(
    context: NodeContext,
    initialTarget: Target,
    private val savedState: Map<String, Any>? = null,
    private val modalStack: ModalStack<Target> = ModalStack(
        initialElement = initialTarget,
        savedState = savedState
    )
) : NavigationNode<Target>(context, modalStack) {

    /**
     * Targets are Parcelable, with Parcelize generating the implementation, so a target can be
     * written to a Parcel along with its params.
     */
    sealed interface Target : Parcelable {
        @kotlinx.parcelize.Parcelize
        class CardsTransactionAuthentication(val params: CardsTransactionAuthenticationArgs) : Target
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val elementsModifier = Modifier.fillMaxSize()
        val decorateMainScreen = false
        // Default handler for every entry that the fit-height rules further down do not switch to
        // AnimatedTransition.
        val transitionHandler: TransitionHandler<ModalStack.ModalEntryState> = rememberModalTransitionHandler()
        // Dismissal and pop are launched in a scope tied to this composition, so any pending close
        // work is cancelled if View leaves the composition.
        val coroutineScope = rememberCoroutineScope()

        // Dismisses the child of an entry and, if requested, pops the entry from the modal stack
        val onClose: (Boolean, Boolean, NavElement<Target, out ModalStack.ModalEntryState>) -> Unit =
            remember(modalStack) {
                { shouldPop: Boolean, _: Boolean, entry: NavElement<Target, out ModalStack.ModalEntryState> ->
                    coroutineScope.launch {
                        // getChild can return null when no child exists for the key; the pop below
                        // still happens if shouldPop is true. The second Boolean is ignored.
                        val child = getChild(entry.key)
                        if (child is DismissablePlugin) {
                            child.onDismiss()
                        }
                        // The child is dismissed before the entry is popped, so it is notified
                        // while still on the stack.
                        if (shouldPop) {
                            @Suppress("UNCHECKED_CAST")
                            (stack as ModalStack<Target>).modalPop(entry)
                        }
                    }
                    // The launch result is discarded so the lambda returns Unit, as its declared
                    // type requires.
                    Unit
                }
            }

        // Chooses one of three decoration paths per entry, and the first matching branch wins. It
        // is remembered per modalStack, so a new stack rebuilds it.
        val elementDecorator = remember(modalStack) {
            @Composable { entry: NavElement<Target, out ModalStack.ModalEntryState>,
                          state: NavStack.ScreenState<Target, out ModalStack.ModalEntryState>,
                          elementModifier: Modifier,
                          element: @Composable () -> Unit ->
                val child = getChild(entry.key)
                // A missing child or config counts as dismissible and not fit-height.
                val nonDismissible = child?.modalNodeConfig?.isNonDismissible ?: false
                val modalNodeSize = child?.modalNodeConfig?.modalNodeSize
                val isFitHeight = modalNodeSize == ModalNodeSize.FitHeightSize
                val entryChild = getChild(entry.key)
                val parentNode = parent
                // indexOf gives -1 for an entry that is not visible, which makes both isFirst and
                // isSecond false.
                val index = state.visible.indexOf(entry)
                val isFirst = index == 0
                val isSecond = index == 1

                if (decorateMainScreen && isFirst) {
                    val isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED
                    val onBack = remember(onClose, entry) { { onClose(true, false, entry) } }
                    MainScreenDecorator(element, true, isStashed, entry, onBack, false)
                } else if (entryChild is NavigationNode<*> &&
                    entryChild.stack is ModalStack<*> &&
                    parentNode?.stack !is BackStack<*>
                ) {
                    // A child that is itself a navigation node on a ModalStack, under a parent
                    // that is not a BackStack, gets the main-screen decorator instead of modal
                    // chrome.
                    val isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED
                    val onBack = remember(onClose, entry) { { onClose(true, false, entry) } }
                    MainScreenDecorator(element, false, isStashed, entry, onBack, false)
                } else if (parentNode?.stack is BackStack<*> && isFirst) {
                    // The first entry under a BackStack parent also gets the main-screen
                    // decorator, with the last flag set to true.
                    val onBack = remember(onClose, entry) { { onClose(true, false, entry) } }
                    MainScreenDecorator(element, false, false, entry, onBack, true)
                } else {
                    val parentIsBackStack = parentNode?.stack is BackStack<*>
                    // && binds tighter than ||, so this reads as (parent is root and entry is
                    // first) or (this node is root and entry is second). For example, a root
                    // node's entry at index 1 is top-level.
                    val isTopLevel = parentNode != null && parentNode.isRoot && isFirst || isRoot && isSecond
                    val isDeep = decorateMainScreen && state.visible.indexOf(entry) > 2
                    // Binds the entry so the decorator only has to pass the pop flag and the extra
                    // flag.
                    val onDismiss = remember(onClose, entry) {
                        { shouldPop: Boolean, extra: Boolean -> onClose(shouldPop, extra, entry) }
                    }
                    ModalDecorator(
                        entry,
                        element,
                        onDismiss,
                        isTopLevel,
                        isDeep,
                        elementModifier,
                        parentIsBackStack,
                        nonDismissible,
                        isFitHeight
                    )
                }
            }
        }

        val density = LocalDensity.current
        // Starts at 0x0, so bounds are zero until the Box's first onSizeChanged.
        var size by remember { mutableStateOf(IntSize(0, 0)) }
        // Converts the pixel size to dp with the current density. For example, 1080x2400 px at
        // density 2.625 gives about 411x914 dp.
        val bounds by remember(size) { derivedStateOf { with(density) { size.toSize().toDpSize() } } }
        // Stays null until the stack emits, and nothing is drawn while it is null.
        val screenState by modalStack.screenState.subscribeAsState(null)

        val topKey = screenState?.visible?.lastOrNull()?.key
        // Only the topmost visible entry decides the padding, and no top entry or no child counts
        // as not full screen.
        val isFullScreen = if (topKey != null) getChild(topKey)?.isFullScreen() ?: false else false

        // Full-screen top elements are padded below the status bar
        Box(
            modifier = Modifier
                .then(
                    if (isFullScreen) {
                        // Pads for the status bar's height even while the status bar is hidden.
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    } else {
                        elementsModifier
                    }
                )
                .onSizeChanged { size = it }
        ) {
            screenState?.let { state ->
                for (element in state.visible) {
                    // Keying by entry id keeps each entry's remembered state with that entry as
                    // the visible list changes.
                    key(element.key.id) {
                        val child = getChild(element.key)
                        val isFitHeight = child?.isFitHeightSize() ?: false
                        val nextIndex = state.visible.indexOf(element) + 1
                        // A fit-height element, or one below a fit-height element, uses its own transition
                        val elementTransitionHandler: TransitionHandler<ModalStack.ModalEntryState> =
                            if (state.visible.size > nextIndex) {
                                // An entry that has a fit-height entry directly above it animates
                                // with AnimatedTransition, and so does a topmost entry that is
                                // fit-height itself. For example, with visible [A, B] and B
                                // fit-height, A matches the first case and B the second.
                                val nextChild = getChild(state.visible[nextIndex].key)
                                if (nextChild != null && nextChild.isFitHeightSize()) {
                                    AnimatedTransition()
                                } else {
                                    transitionHandler
                                }
                            } else if (isFitHeight) {
                                AnimatedTransition()
                            } else {
                                transitionHandler
                            }
                        // Bounds are read once per composition. The transition state below is
                        // remembered per element, so later size changes do not reach it until the
                        // element changes.
                        val transitionBounds = bounds
                        // The child node is created once per entry id and reused on recomposition.
                        val childNode = remember(element.key.id) { getOrCreateChild(element.key) }
                        val transitionState = remember(element) {
                            TransitionState(transitionBounds, element.sourceState, element.destinationState)
                        }
                        elementDecorator(
                            element,
                            state,
                            elementTransitionHandler.handle(transitionState) {
                                // Reports the finished transition by entry id so the stack can
                                // settle that entry's state.
                                stack.onTransitionFinished(element.key.id)
                            }.transitionModifier
                        ) {
                            childNode.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the child node for a target and hands it this node's finish as its callback.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode =
        when (target) {
            is Target.CardsTransactionAuthentication -> CardsTransactionAuthenticationNode(
                context,
                target.params,
                ::finish
            )
        }
}
