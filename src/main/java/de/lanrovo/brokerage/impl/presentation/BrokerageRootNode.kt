/*
 * Hosts a modal navigation stack that starts at Target.Main and draws every visible entry on top
 * of one another inside a Box whose measured size feeds the transitions. For each visible entry,
 * View picks a transition handler based on the fit-height flag of the entry after it. It then
 * builds a TransitionState from the measured size and the entry's source and destination states.
 * The handler's modifier and the child's Compose go to a lambda that chooses a decorator. Every
 * decorator's dismiss callback goes to one shared lambda, which notifies the child and pops it
 * from the stack. onCreate injects dependencies before the base class runs its own creation.
 */
package de.lanrovo.brokerage.impl.presentation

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
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

import de.lanrovo.brokerage.impl.di.BrokerageComponent
import de.lanrovo.coreandroid.di.AppDiHolder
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
import kotlinx.parcelize.Parcelize
import de.lanrovo.brokerage.impl.presentation.BrokerageRootNode.Target

/**
 * The default modalStack is seeded with Target.Main and restored from nodeContext.savedState. The
 * same instance is passed to the NavigationNode constructor, and View reads it directly.
 */
class BrokerageRootNode(
    nodeContext: NodeContext,
    private val modalStack: ModalStack<Target> = ModalStack(Target.Main, savedState = nodeContext.savedState),
) : NavigationNode<Target>(nodeContext, modalStack) {

    /**
     * Targets are Parcelable so stack entries can be written to saved state. Main is the only
     * subclass, which lets resolve's when be exhaustive with one branch.
     */
    sealed class Target : Parcelable {
        @Parcelize
        data object Main : Target()
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(
        modifier: Modifier,
    ) {
        val elementsModifier = Modifier.fillMaxSize()
        val modalTransitionHandler: TransitionHandler<ModalStack.ModalEntryState> = rememberModalTransitionHandler()
        val coroutineScope = rememberCoroutineScope()

        // Remembered per modalStack so every decorator shares one callback. The work runs in the
        // composition's coroutine scope so a click handler can return at once. The trailing Unit
        // makes the lambda return Unit rather than the launched Job.
        val decorator = remember(modalStack) {
            {
                    modalPop: Boolean,
                    doDestroy: Boolean,
                    element: NavElement<Target, ModalStack.ModalEntryState>,
                ->
                coroutineScope.launch {
                    // getChild may return null, in which case the plugin check below fails and
                    // only the pop can happen.
                    val node = getChild(element.key)

                    // The child is notified before the pop, while it is still on the stack.
                    if (node is DismissablePlugin) {
                        node.onDismiss()
                    }

                    // The cast assumes stack is the ModalStack given to the constructor. The three
                    // MainScreenDecorator branches always pass true, while ModalDecorator supplies
                    // its own flag.
                    if (modalPop) {
                        (stack as ModalStack<Target>).modalPop(element)
                    }
                }

                Unit
            }
        }

        // Wraps each visible element in the decorator matching its position and the surrounding stacks.
        val contentComposable = remember(modalStack) {
            @Composable {
                    // The lambda receives the entry, the snapshot it came from, the transition
                    // modifier and the child's content, and wraps that content in one decorator.
                    elementInAction: NavElement<Target, ModalStack.ModalEntryState>,
                    navScreenSnapshot: NavStack.ScreenState<Target, ModalStack.ModalEntryState>,
                    modalModifier: Modifier,
                    screenContent: @Composable () -> Unit,
                ->

                val child = getChild(elementInAction.key)
                // A missing child or config counts as dismissible.
                val isNonDismissable = child?.modalNodeConfig?.isNonDismissible ?: false
                val isStaticHeightModal = child?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize

                val parentNode = parent
                // Index 0 is the bottom of the visible list, since the top is taken with
                // lastOrNull further down. For example, with visible [A, B, C], A is visible on
                // root and B is second behind it.
                val isVisibleOnRoot = navScreenSnapshot.visible.indexOf(elementInAction) == 0
                val isSecondVisibleOnRootBehind = navScreenSnapshot.visible.indexOf(elementInAction) == 1

                val targetChild = getChild(elementInAction.key)
                // True when the child is itself a navigation node with a ModalStack and this
                // node's parent is not held in a BackStack, whatever the entry's position.
                val showSheetOnTop =
                    targetChild is NavigationNode<*> && targetChild.stack is ModalStack && parentNode?.stack !is BackStack
                val isMrct = false && isVisibleOnRoot

                // Branches are tried in order, so a nested modal-stack child gets the sheet
                // decorator even when it sits at index 0 under a BackStack parent.
                when {
                    isMrct -> {
                        MainScreenDecorator(
                            content = screenContent,
                            isMainScreen = true,
                            isStashed = elementInAction.destinationState == ModalStack.ModalEntryState.STASHED,
                            entry = elementInAction,
                            onDismiss = {
                                decorator(true, false, elementInAction)
                            },
                            isInBackStack = false,
                        )
                    }
                    showSheetOnTop -> {
                        MainScreenDecorator(
                            content = screenContent,
                            isStashed = elementInAction.destinationState == ModalStack.ModalEntryState.STASHED,
                            entry = elementInAction,
                            onDismiss = {
                                decorator(true, false, elementInAction)
                            },
                            isInBackStack = false,
                        )
                    }
                    // Only the bottom entry gets the back-stack main-screen decorator; entries
                    // above it fall through to ModalDecorator.
                    parentNode?.stack is BackStack && isVisibleOnRoot -> {
                        MainScreenDecorator(
                            content = screenContent,
                            entry = elementInAction,
                            onDismiss = {
                                decorator(true, false, elementInAction)
                            },
                            isInBackStack = true,
                        )
                    }
                    else -> {
                        val isMlpRoot = parentNode?.stack is BackStack

                        // Example: if this node is root and the entry is at index 1, the entry is
                        // treated as the root modal. If the parent is root and the entry is at
                        // index 0, the same holds.
                        val isRootMlp = (parentNode?.isRoot == true && isVisibleOnRoot) || (isRoot && isSecondVisibleOnRootBehind)

                        val isLargeModal = false && navScreenSnapshot.visible.indexOf(elementInAction) > 2

                        // Arguments are positional, so their order must match ModalDecorator's
                        // parameter list. The dismiss lambda forwards both flags and the entry to
                        // the shared callback.
                        ModalDecorator(
                            elementInAction,
                            screenContent,
                            { b: Boolean, isDismissingInMiddle: Boolean ->
                                decorator(b, isDismissingInMiddle, elementInAction)
                            },
                            isRootMlp,
                            isLargeModal,
                            modalModifier,
                            isMlpRoot,
                            isNonDismissable,
                            isStaticHeightModal,
                        )
                    }
                }
            }
        }

        val density = LocalDensity.current

        // Holds 0x0 until the Box is first measured, so transition states created in the first
        // frame carry a zero size.
        var elementsSize: IntSize by remember { mutableStateOf(IntSize(0, 0)) }

        // Recomputed when elementsSize changes, converting pixels to dp with the density read in
        // this composition.
        val elementsDpSize: DpSize by remember(elementsSize) {
            derivedStateOf {
                with(density) { elementsSize.toSize().toDpSize() }
            }
        }

        // Null until the stack's screen state first emits; nothing inside the Box is drawn before
        // then.
        val modalScreenState by modalStack.screenState.subscribeAsState(null)

        // Only the topmost visible entry decides the padding. A missing state, an empty list or an
        // unresolved child all give false.
        val isTopElementFullScreen = modalScreenState
            ?.visible?.lastOrNull()?.key
            ?.let {
                getChild(it)?.isFullScreen
            }
            ?: false

        // Full screen elements get status bar padding instead of filling the available size.
        val topPadding = if (isTopElementFullScreen) {
            Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
        } else {
            elementsModifier
        }

        // onSizeChanged writes the measured size back into state, which updates elementsDpSize for
        // later transition states.
        Box(
            Modifier
                .then(topPadding)
                .onSizeChanged { size: IntSize ->
                    elementsSize = size
                },
        ) {
            modalScreenState?.let { screenSnapshot ->

                screenSnapshot.visible.forEach { navStackElement ->
                    key(navStackElement.key.id) {
                        val childNode = getChild(navStackElement.key)

                        val isFitContentChild = childNode?.isFitHeightSize ?: false

                        val indexOfElementInAction = screenSnapshot.visible.indexOf(navStackElement)
                        // Example: at index 0 in a list of 3, the entry behind is index 1. Since 3
                        // > 1, that neighbour decides the handler.
                        val indexOfElementDisplayedBehind = indexOfElementInAction + 1

                        val stackSize = screenSnapshot.visible.size

                        // When a following element exists it decides the handler; an unresolved one keeps the modal transition.
                        val transitionHandler: TransitionHandler<ModalStack.ModalEntryState> =
                            if (stackSize > indexOfElementDisplayedBehind) {
                                val secondVisibleItem = screenSnapshot.visible[indexOfElementDisplayedBehind]
                                val nodeInFront = getChild(secondVisibleItem.key)

                                if (nodeInFront?.isFitHeightSize == true) {
                                    AnimatedTransition()
                                } else {
                                    modalTransitionHandler
                                }
                            } else if (isFitContentChild) {
                                AnimatedTransition()
                            } else {
                                modalTransitionHandler
                            }

                        // Reads the size once here so the remember block below captures this
                        // frame's value.
                        val currentElementsDpSize = elementsDpSize

                        // The child node is created at most once per id and reused across
                        // recompositions.
                        val stackScreenElementNode = remember(navStackElement.key.id) {
                            getOrCreateChild(navStackElement.key)
                        }

                        // A new TransitionState is built only when the entry value changes. Later
                        // size changes do not reach an existing state.
                        val transitionState: TransitionState<ModalStack.ModalEntryState> = remember(navStackElement) {
                            TransitionState(
                                currentElementsDpSize,
                                navStackElement.sourceState,
                                navStackElement.destinationState,
                            )
                        }

                        contentComposable(
                            navStackElement,
                            screenSnapshot,
                            transitionHandler.handle(transitionState) {
                                // The stack is told by entry id when this entry's transition ends.
                                stack.onTransitionFinished(navStackElement.key.id)
                            }.transitionModifier,
                        ) {
                            // The child node renders inside the chosen decorator.
                            stackScreenElementNode.Compose()
                        }
                    }
                }
            }
        }

    }

    /**
     * Every target resolves to a fresh BrokerageNode that shares the given context.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode {
        return when (target) {
            Target.Main -> BrokerageNode(context)
        }
    }

    override fun onCreate() {
        // single() throws if no BrokerageComponentHolder, or more than one, is registered in
        // AppDiHolder.
        val component = AppDiHolder.components
            .filterIsInstance<BrokerageComponent.BrokerageComponentHolder>()
            .single()
            .brokerageComponentFactory
            .create(this)

        component.inject(this)

        // Injection runs first, so fields are set before the base class's creation logic runs.
        super.onCreate()
    }
}
