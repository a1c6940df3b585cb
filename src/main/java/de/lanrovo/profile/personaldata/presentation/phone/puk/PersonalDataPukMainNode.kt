/*
 * Hosts a phone-number PUK flow as a stack of modal screens and draws every visible entry with its
 * own transition and decoration. The modal stack starts on EnterPuk and is restored from the
 * context's saved state. resolve turns each Target into a child node and hands the same stack to
 * the children, so they can push or pop further screens themselves. View subscribes to the stack's
 * screen state and creates or reuses one child per visible entry, keyed by the entry id. It wraps
 * that child in a transition and then in a main-screen or modal decorator, and dismissing an entry
 * runs the child's DismissablePlugin hook before the pop.
 */
package de.lanrovo.profile.personaldata.presentation.phone.puk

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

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
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.payment.publicapi.v2.addmoney.bankaccount.BankTransferArgs
import de.lanrovo.profile.personaldata.phone.navigation.args.ChangePhoneNumberArgs
import de.lanrovo.profile.personaldata.presentation.phone.cashaccount.AddCashAccountNode
import de.lanrovo.profile.personaldata.presentation.phone.puk.enter.EnterPukNode
import de.lanrovo.profile.personaldata.presentation.phone.puk.enter.EnterPukResult
import de.lanrovo.profile.personaldata.presentation.phone.puk.request.PersonalDataRequestParams
import de.lanrovo.profile.personaldata.presentation.phone.puk.request.RequestPukNode

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The default modalStack is built from context.savedState with EnterPuk as its first target. That
 * same instance goes to the base class, to resolve and to onDismiss, so every screen acts on one
 * stack.
 */
class PersonalDataPukMainNode(
    context: NodeContext,
    private val args: ChangePhoneNumberArgs,
    private val nextPhoneNumberScreen: (EnterPukResult) -> Unit,
    private val modalStack: ModalStack<PersonalDataPukMainNode.Target> =
        ModalStack(PersonalDataPukMainNode.Target.EnterPuk, savedState = context.savedState),
    private val back: () -> Unit,
) : NavigationNode<PersonalDataPukMainNode.Target>(context, modalStack) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(
        modifier: Modifier,
    ) {
        val rootModifier = Modifier.fillMaxSize()
        // This modal handler is the default transition; fit-height entries switch to
        // AnimatedTransition further down.
        val transitionHandler: TransitionHandler<ModalStack.ModalEntryState> = rememberModalTransitionHandler()
        val coroutineScope = rememberCoroutineScope()

        // The callback is remembered per modalStack and runs in a coroutine. A missing child or
        // one without DismissablePlugin skips the hook. The pop happens only when shouldPop is
        // true and always after the hook.
        val onDismiss = remember(modalStack) {
            { shouldPop: Boolean, isDragged: Boolean, element: NavElement<Target, ModalStack.ModalEntryState> ->
                coroutineScope.launch {
                    val node = getChild(element.key)
                    if (node is DismissablePlugin) {
                        node.onDismiss()
                    }
                    if (shouldPop) {
                        (stack as ModalStack<Target>).modalPop(element)
                    }
                }
                // Without this line the lambda would return the Job from launch, so the explicit
                // Unit keeps it a plain callback.
                Unit
            }
        }

        // When set, the first entry is decorated as the main screen
        val hasMainScreen = false

        // Picks the decoration for one entry from its position in the visible list and from
        // whether this node's parent uses a BackStack.
        val entryDecorator = remember<
            @Composable (
                NavElement<Target, ModalStack.ModalEntryState>,
                NavStack.ScreenState<Target, ModalStack.ModalEntryState>,
                Modifier,
                @Composable () -> Unit,
            ) -> Unit,
            >(modalStack) {
            { element, state, elementModifier, wrappedContent ->
                val child = getChild(element.key)
                // A missing child or config counts as dismissible and not fit-height.
                val isNonDismissible = child?.modalNodeConfig?.isNonDismissible ?: false
                val isFitHeightSize = child?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize

                val entryChild = getChild(element.key)
                // The index is -1 for an element that is not in the visible list, so it counts as
                // neither the first nor the second entry.
                val stackIndex = state.visible.indexOf(element)
                val isTopElement = stackIndex == 0
                val isSecondElement = stackIndex == 1

                when {
                    // This branch is reachable only when hasMainScreen is true.
                    hasMainScreen && isTopElement -> {
                        val shouldShowEntryAsStashed =
                            element.destinationState == ModalStack.ModalEntryState.STASHED

                        MainScreenDecorator(
                            content = wrappedContent,
                            isMainScreen = true,
                            isStashed = shouldShowEntryAsStashed,
                            entry = element,
                            onDismiss = { onDismiss(true, false, element) },
                            isInBackStack = false,
                        )
                    }

                    (entryChild is NavigationNode<*>) && entryChild.stack is ModalStack<*> && parent?.stack !is BackStack<*> -> {
                        // A child that is itself a navigation node over a ModalStack, with a
                        // parent that is not a BackStack, is drawn as a main screen. The stashed
                        // flag comes from the entry's destination state.
                        val shouldShowEntryAsStashed =
                            element.destinationState == ModalStack.ModalEntryState.STASHED

                        MainScreenDecorator(
                            content = wrappedContent,
                            isStashed = shouldShowEntryAsStashed,
                            entry = element,
                            onDismiss = { onDismiss(true, false, element) },
                            isInBackStack = false,
                        )
                    }

                    // Under a BackStack parent, the first visible entry is drawn as part of that
                    // back stack.
                    parent?.stack is BackStack<*> && isTopElement -> {
                        MainScreenDecorator(
                            content = wrappedContent,
                            entry = element,
                            onDismiss = { onDismiss(true, false, element) },
                            isInBackStack = true,
                        )
                    }

                    else -> {
                        // All remaining entries under a BackStack parent are frozen.
                        val isFrozen = parent?.stack is BackStack<*>

                        // Elvis binds tighter than ||, so this reads (parent is root and this is
                        // the first entry) or (this node is root and this is the second entry).
                        // For example, a root node with visible index 1 shows the close button.
                        val shouldShowCloseButton = parent
                            ?.let { it.isRoot && isTopElement }
                            ?: false || isRoot && isSecondElement

                        // With hasMainScreen set, only the fourth visible entry onward (index 3 or
                        // more) gets a back button.
                        val shouldShowBackButton = hasMainScreen && state.visible.indexOf(element) > 2

                        ModalDecorator(
                            element,
                            wrappedContent,
                            { peek, isDragged -> onDismiss(peek, isDragged, element) },
                            shouldShowCloseButton,
                            shouldShowBackButton,
                            elementModifier,
                            isFrozen,
                            isNonDismissible,
                            isFitHeightSize,
                        )
                    }
                }
            }
        }

        val density = LocalDensity.current
        // windowSize stays 0x0 until onSizeChanged reports the first measured size of the Box.
        var windowSize by remember { mutableStateOf(IntSize(0, 0)) }
        // The derived state is rebuilt whenever windowSize changes and converts pixels to dp with
        // the current density.
        val screenSize by remember(windowSize) { derivedStateOf { with(density) { windowSize.toSize().toDpSize() } } }

        // The snapshot is null until the stack first emits, and nothing inside the Box is drawn
        // while it is null.
        val currentScreenSnapshot by modalStack.screenState.subscribeAsState(null)
        val lastVisibleScreenKey = currentScreenSnapshot?.visible?.lastOrNull()?.key
        // If the last visible entry's child is full screen, the content gets status-bar padding.
        // Otherwise it uses rootModifier, which fills the available size.
        val hideContentInsets = lastVisibleScreenKey?.let {
            getChild(it)?.isFullScreen()
        } ?: false
        val contentModifier = Modifier
            .then(
                when {
                    hideContentInsets ->
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)

                    else -> rootModifier
                },
            )
            .onSizeChanged { windowSize = it }

        Box(
            modifier = contentModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            val s = currentScreenSnapshot
            if (s != null) {
                // Keying by entry id keeps each child's composition attached to its entry when the
                // visible list changes.
                s.visible.forEach { element ->
                    key(element.key.id) {
                        val elementIsFitHeightSize = getChild(element.key)?.isFitHeightSize() ?: false

                        // The entry above decides the transition when there is one, else the entry itself
                        val chosenTransitionHandler: TransitionHandler<ModalStack.ModalEntryState> =
                            s.visible.indexOf(element).let { elementIndex ->
                                s.visible.size.let { stackSize ->
                                    when {
                                        // With 3 visible entries and this element at index 1, the
                                        // entry at index 2 decides. At index 2 there is no entry
                                        // above, so the element's own fit-height flag is used. A
                                        // fit-height result picks AnimatedTransition.
                                        stackSize > elementIndex + 1 -> {
                                            s.visible[elementIndex + 1].key.let { modalKey ->
                                                getChild(modalKey)?.isFitHeightSize() ?: false
                                            }
                                        }

                                        else -> elementIsFitHeightSize
                                    }
                                }
                            }.let { fitHeight ->
                                if (fitHeight) AnimatedTransition() else transitionHandler
                            }

                        val size = screenSize
                        // The child is created or fetched once per entry id and reused across
                        // recompositions.
                        val handledEntry = remember(element.key.id) {
                            getOrCreateChild(element.key)
                        }
                        // The state is keyed on the element only, so it keeps the screen size from
                        // when the element last changed, not later resizes.
                        val state = remember(element) {
                            TransitionState(size, element.sourceState, element.destinationState)
                        }
                        // When the animation ends, the stack is told the entry id so it can settle
                        // that entry's state.
                        val handledTransition =
                            chosenTransitionHandler.handle(state) {
                                stack.onTransitionFinished(element.key.id)
                            }

                        // The transition's modifier reaches the decorator as its element modifier,
                        // and the child is composed inside the decoration.
                        entryDecorator(
                            element,
                            s,
                            handledTransition.transitionModifier,
                        ) {
                            handledEntry.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * The targets are Parcelable so the modal stack can save and restore them with the rest of the
     * saved state.
     */
    sealed class Target : Parcelable {
        @Parcelize
        object EnterPuk : Target()

        @Parcelize
        data class AddAccountScreen(val bankTransferArgs: BankTransferArgs) : Target()

        @Parcelize
        data class RequestPukScreen(val params: PersonalDataRequestParams) : Target()
    }

    /**
     * EnterPuk and RequestPukScreen receive the whole modalStack and the back callback.
     * AddAccountScreen gets only modalStack::pop as its close action, so finishing it removes just
     * that entry.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode {
        return when (target) {
            is Target.EnterPuk -> {
                EnterPukNode(
                    context,
                    args,
                    nextPhoneNumberScreen,
                    modalStack,
                    back,
                )
            }

            is Target.RequestPukScreen -> {
                RequestPukNode(
                    context,
                    target.params,
                    back,
                    modalStack,
                )
            }

            is Target.AddAccountScreen -> {
                AddCashAccountNode(
                    target.bankTransferArgs,
                    context,
                    modalStack::pop,
                )
            }
        }
    }
}
