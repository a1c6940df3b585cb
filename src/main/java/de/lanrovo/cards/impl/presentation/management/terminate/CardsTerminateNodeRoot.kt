/*
 * Runs the card termination flow as a modal stack of three screens: reason selection, an optional
 * free-text comment and a confirmation. resolve maps each Target to a child node and turns that
 * node's actions into pushes and pops on modalStack, or into calls to the two callbacks given by
 * the owner. View subscribes to the stack's screen state and draws every visible entry in list
 * order inside one Box. Each entry gets a transition and a decorator chosen from its position, its
 * neighbour and its parent's stack type, and all dismissals go through one shared lambda.
 */
package de.lanrovo.cards.impl.presentation.management.terminate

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

import de.lanrovo.cards.impl.domain.model.ReplacementReason
import de.lanrovo.cards.impl.domain.model.CardType
import de.lanrovo.cards.impl.presentation.management.terminate.bottomsheet.CardsTerminateDialogParams
import de.lanrovo.cards.impl.presentation.management.terminate.bottomsheet.ConfirmationAction
import de.lanrovo.cards.impl.presentation.management.terminate.bottomsheet.ConfirmationNode
import de.lanrovo.cards.impl.presentation.management.terminate.comment.CardsTerminateReasonCommentArgs
import de.lanrovo.cards.impl.presentation.management.terminate.comment.CommentAction
import de.lanrovo.cards.impl.presentation.management.terminate.comment.CommentNode
import de.lanrovo.cards.impl.presentation.management.terminate.reason.ReasonAction
import de.lanrovo.cards.impl.presentation.management.terminate.reason.ReasonNode
import de.lanrovo.cards.impl.presentation.management.terminate.reason.ui.model.TerminationReasonType
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.NavStack
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack.ModalEntryState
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
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.navigation.transition.TransitionHandler

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import de.lanrovo.cards.impl.presentation.management.terminate.CardsTerminateNodeRoot.Target

/**
 * When no modalStack is passed, the default stack starts at initialTarget and is restored from
 * context.savedState. When a modalStack is passed, initialTarget has no effect.
 */
class CardsTerminateNodeRoot(
    context: NodeContext,
    initialTarget: Target = Target.Reason,
    private val modalStack: ModalStack<Target> = ModalStack(initialElement = initialTarget, savedState = context.savedState),
    private val onCardTerminated: (showLegacyReplacementScreen: Boolean) -> Unit,
    private val onCardReplace: (cardType: CardType, cardReplacementReason: ReplacementReason) -> Unit,
) : NavigationNode<Target>(context, modalStack) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        // This modifier is used only when the top entry is not full screen. Otherwise the Box gets
        // status bar padding instead.
        val elementsModifier = Modifier.fillMaxSize()
        val transitionHandler = rememberModalTransitionHandler()
        // Scope in which the dismissal of modal children is launched
        val coroutineScope = rememberCoroutineScope()
        // The callback is remembered per modalStack, so every decorator receives the same
        // instance. The arguments are earlyDismissal, screenResult (ignored here) and the entry
        // being dismissed.
        val dismiss: (Boolean, Boolean, NavElement<Target, ModalEntryState>) -> Unit =
            remember(modalStack) {
                { earlyDismissal, _, entry ->
                    coroutineScope.launch {
                        // getChild only looks up a child that already exists. If the entry has no
                        // node yet, onDismiss is skipped.
                        val child = getChild(entry.key)
                        if (child is DismissablePlugin) {
                            child.onDismiss()
                        }
                        // Only an early dismissal pops the entry here. In the other case the stack
                        // is left unchanged and only the child's onDismiss runs.
                        if (earlyDismissal) {
                            (stack as ModalStack<Target>).modalPop(entry)
                        }
                    }
                }
            }
        // Chooses the decorator for one entry, based on its node's modal config, its index in
        // state.visible and the type of the parent's stack.
        val contentFunction: @Composable (
            entry: NavElement<Target, ModalEntryState>,
            state: NavStack.ScreenState<Target, ModalEntryState>,
            transitionModifier: Modifier,
            content: @Composable () -> Unit,
        ) -> Unit =
            remember(modalStack) {
                { entry, state, transitionModifier, content ->
                    val entryNode = getChild(entry.key)
                    // A node without a modal config counts as dismissible.
                    val isNonDismissible = entryNode?.modalNodeConfig?.isNonDismissible ?: false
                    // This is true only for a config whose size is FitHeightSize. A missing node
                    // or config gives false.
                    val isMLP = entryNode?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize
                    val child = getChild(entry.key)
                    // This is true when the child is itself a navigation node driven by a
                    // ModalStack, which means it is a nested modal flow.
                    val isChildRootNavNode = child is NavigationNode<*> && child.stack is ModalStack<*>
                    // This depends on this node's parent, not on the entry, so every entry in this
                    // render gets the same value.
                    val isChildCurrentlyWrappingBackstack = (parent?.stack is BackStack<*>)
                    // indexOf returns -1 for an entry not in the visible list, so both position
                    // flags below are then false.
                    val visibleIndex = state.visible.indexOf(entry)

                    val isScreenAtFront = visibleIndex == 0
                    val isRootCurrentlyAtBack = visibleIndex == 1

                    val isDrawer = false
                    val isRootNavNodeDrawerAndAtFront = isDrawer && isScreenAtFront
                    // Example: a nested modal child under a parent whose stack is not a BackStack
                    // is decorated as a main screen that can be stashed.
                    val isParentNotRootBackstackContainer = isChildRootNavNode && !isChildCurrentlyWrappingBackstack
                    // Example: under a BackStack parent, the first visible entry is decorated as a
                    // main screen in back-stack mode.
                    val isChildNotBottomSheetButNestedInsideBackstack = isChildCurrentlyWrappingBackstack && isScreenAtFront

                    if (isRootNavNodeDrawerAndAtFront) {
                        MainScreenDecorator(
                            isMainScreen = true,
                            isStashed = entry.destinationState == ModalEntryState.STASHED,
                            entry = entry,
                            onDismiss = { dismiss(true, false, entry) },
                            isInBackStack = false,
                            content = content
                        )
                    } else if (isParentNotRootBackstackContainer) {
                        MainScreenDecorator(
                            isStashed = entry.destinationState == ModalEntryState.STASHED,
                            entry = entry,
                            onDismiss = { dismiss(true, false, entry) },
                            isInBackStack = false,
                            content = content
                        )
                    } else if (isChildNotBottomSheetButNestedInsideBackstack) {
                        MainScreenDecorator(
                            entry = entry,
                            onDismiss = { dismiss(true, false, entry) },
                            isInBackStack = true,
                            content = content
                        )
                    } else {
                        val isNested = parent?.stack is BackStack<*>
                        // Example: when this node is the root and the visible list is [Reason,
                        // Confirmation], Confirmation has index 1 and is drawn over the main
                        // screen.
                        val isFirstLevelOfEverything = (parent?.isRoot == true && isScreenAtFront) || (isRoot && isRootCurrentlyAtBack)
                        val isDepthGreaterThan2 = isDrawer && state.visible.indexOf(entry) > 2

                        // ModalDecorator reports both flags, and they are forwarded unchanged to
                        // the shared dismiss lambda.
                        ModalDecorator(
                            entry = entry,
                            modifier = transitionModifier,
                            content = content,
                            onDismiss = { earlyDismissal: Boolean, screenResult: Boolean -> dismiss(earlyDismissal, screenResult, entry) },
                            isOverMainScreen = isFirstLevelOfEverything,
                            hasExtraLayer = isDepthGreaterThan2,
                            isInBackStack = isNested,
                            isNonDismissible = isNonDismissible,
                            isFitHeight = isMLP
                        )
                    }
                }
            }

        // derivedState automatically recomputes size whenever there is a size change (see derivedStateOf definition)
        val density = LocalDensity.current
        // Holds the Box's size in pixels, updated by onSizeChanged below.
        var size by remember { mutableStateOf(IntSize.Zero) }
        // Example: a 1080 x 2400 px Box at density 3 gives 360 x 800 dp.
        val mlpSize by remember(size) { derivedStateOf { with(density) { size.toSize().toDpSize() } } }

        // The value stays null until the stack emits its first screen state, and nothing is drawn
        // until then.
        val visibleState by subscribeAsState(modalStack.screenState, null)

        // Only the last visible entry is checked. If its child is full screen, the Box pads for
        // the status bars even when they are hidden.
        val isHandlingGestureNavigationTheme = visibleState?.visible?.lastOrNull()?.key?.let(::getChild)?.let { isFullScreen(it) } ?: false
        val statusBarsPaddingModifier =
            if (isHandlingGestureNavigationTheme) {
                Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
            } else {
                elementsModifier
            }

        Box(
            modifier =
                Modifier
                    .then(statusBarsPaddingModifier)
                    .onSizeChanged { size = it }
        ) {
            // Entries are drawn in list order. key(entry.key.id) keeps each entry's remembered
            // node and state tied to its id when the list changes.
            visibleState?.let { screenState ->
                screenState.visible.forEach { entry ->
                    key(entry.key.id) {
                        val isFitHeight = getChild(entry.key)?.isFitHeightSize ?: false
                        // The entry above this one decides the transition; the top entry decides for itself
                        val nextVisibleIndex = screenState.visible.indexOf(entry) + 1
                        // Example: with [Reason, Confirmation] and a fit-height Confirmation,
                        // Reason also gets AnimatedTransition. Confirmation is last, so its own
                        // flag decides.
                        val useMLP =
                            if (screenState.visible.size > nextVisibleIndex) {
                                getChild(screenState.visible[nextVisibleIndex].key)?.isFitHeightSize ?: false
                            } else {
                                isFitHeight
                            }
                        // A fit-height decision gets a fresh AnimatedTransition. Every other entry
                        // uses the shared modal handler remembered above.
                        val childTransitionHandler: TransitionHandler<ModalEntryState> =
                            if (useMLP) AnimatedTransition() else transitionHandler
                        val elementSize = mlpSize
                        // The node is created once per entry id and reused on recomposition.
                        val node = remember(entry.key.id) { getOrCreateChild(entry.key) }
                        // The size is captured when the state is created for this entry value. A
                        // later resize of the Box does not change it until the entry itself
                        // changes.
                        val transitionState = remember(entry) { TransitionState(elementSize, entry.sourceState, entry.destinationState) }
                        // When a transition ends, the stack is told by entry id so it can settle
                        // that entry's state.
                        val transitionModifier =
                            childTransitionHandler.handle(
                                transitionState = transitionState,
                                onTransitionFinished = {
                                    stack.onTransitionFinished(entry.key.id)
                                }
                            ).transitionModifier

                        // Composing the child is deferred into a lambda, so the chosen decorator
                        // decides where the node's content is placed.
                        contentFunction(
                            entry,
                            screenState,
                            transitionModifier,
                            { node.Compose() }
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the child node for each target. Screen moves push onto or pop from modalStack, and
     * replacement and termination results leave through the constructor callbacks.
     */
    override fun resolve(
        target: Target,
        context: NodeContext
    ): NavNode =
        when (target) {
            // Confirm and OpenComment push a new screen. Replace goes straight to onCardReplace
            // without changing the stack.
            Target.Reason ->
                ReasonNode(
                    context,
                    handleAction = { action ->
                        when (action) {
                            is ReasonAction.Confirm -> modalStack.push(Target.Confirmation(action.params))
                            is ReasonAction.OpenComment -> modalStack.push(Target.Comment(action.params))
                            is ReasonAction.Replace -> onCardReplace(action.currentCardType, action.replacementCardReason)
                        }
                    }
                )

            is Target.Comment ->
                CommentNode(
                    context,
                    target.args,
                    handleAction = { action ->
                        when (action) {
                            // Back pops the comment screen. Submit always builds confirmation
                            // params with reason OTHER and the entered comment.
                            CommentAction.Back -> modalStack.pop()
                            is CommentAction.Submit -> modalStack.push(
                                Target.Confirmation(
                                    CardsTerminateDialogParams(
                                        action.cardProductType,
                                        TerminationReasonType.OTHER,
                                        action.comment
                                    )
                                )
                            )
                        }
                    }
                )

            is Target.Confirmation ->
                ConfirmationNode(
                    context,
                    target.params,
                    handleAction = { action ->
                        when (action) {
                            is ConfirmationAction.ShowLegacy -> onCardTerminated(action.showLegacyReplacementScreen)
                            // Dismiss pops the confirmation and returns to the screen below it.
                            ConfirmationAction.Dismiss -> modalStack.pop()
                            is ConfirmationAction.Replace -> {
                                // The confirmation is popped before the caller is told about the
                                // replacement, so the stack no longer shows it when onCardReplace
                                // runs.
                                modalStack.pop()
                                onCardReplace(action.currentCardType, action.replacementCardReason)
                            }
                        }
                    }
                )
        }

    sealed class Target : Parcelable {
        @Parcelize
        data class Comment(
            val args: CardsTerminateReasonCommentArgs
        ) : Target()

        @Parcelize
        data object Reason : Target()

        @Parcelize
        data class Confirmation(
            val params: CardsTerminateDialogParams
        ) : Target()
    }
}
