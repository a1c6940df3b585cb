/*
 * Hosts a phone number input screen and a country search screen on a modal stack and draws the
 * visible entries itself. `resolve` turns each `Target` into a child node. The input screen pushes
 * a `CountrySearchScreen` that carries the region currently shown. `View` subscribes to the
 * stack's screen state and renders every visible entry under its id. Each entry gets a transition
 * chosen from the entry above it, then goes through `decorate`, which wraps it as a main screen or
 * a modal. Closing an entry goes through `onEntryDismissed`: it notifies a dismissable child first
 * and pops the entry second.
 */
package de.lanrovo.phonenumberinput.presentation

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
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.NavKey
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
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.node
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The default stack starts with the input screen and is built from `context.savedState`. The same
 * instance is handed to the superclass as `stack`, so `backStack.push` and `stack` act on one
 * stack.
 */
public abstract class BasePhoneNumberNode(
    context: NodeContext,
    public val back: () -> Unit,
    public val backStack: ModalStack<BasePhoneNumberNode.Target> = ModalStack(
        BasePhoneNumberNode.Target.PhoneNumberInputScreen,
        savedState = context.savedState,
    ),
) : NavigationNode<BasePhoneNumberNode.Target>(
    context = context,
    stack = backStack,
) {
    /**
     * Targets are Parcelable, which lets the stack hold them alongside `savedState`; the sealed
     * hierarchy keeps the `when` in `resolve` exhaustive.
     */
    public sealed class Target : Parcelable {
        @Parcelize
        public object PhoneNumberInputScreen : Target()

        /**
         * Carries the region that was shown when the search opened; as a data class, two instances
         * with the same region compare equal.
         */
        @Parcelize
        public data class CountrySearchScreen(public val currentRegion: Region) : Target()
    }

    /**
     * `output.uiModel` feeds the input screen, and `input` receives its text, submit and
     * additional-button events.
     */
    public abstract val viewModel: PhoneNumberInputViewModel

    /**
     * Every target maps to a fresh node for the given context; no else branch is needed because
     * `Target` is sealed.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode {
        return when (target) {
            Target.PhoneNumberInputScreen -> phoneNumberInputNode(context)
            is Target.CountrySearchScreen -> resolveCountrySearchNode(target, context)
        }
    }

    /**
     * Subclasses build the search screen and can read the starting region from
     * `target.currentRegion`.
     */
    public abstract fun resolveCountrySearchNode(
        target: Target.CountrySearchScreen,
        context: NodeContext,
    ): NavNode

    /**
     * The subscription starts at null, and the region passed to the pushed search target is the
     * one in the model at click time.
     */
    private fun phoneNumberInputNode(context: NodeContext): NavNode = node(context) { modifier ->
        val state: PhoneNumberInputUiModel? by viewModel.output.uiModel.subscribeAsState(null)

        // Nothing is shown until the first UI model arrives
        state?.let { uiModel ->
            PhoneNumberScreenView(
                uiModel,
                modifier,
                { backStack.push(Target.CountrySearchScreen(uiModel.region)) },
                viewModel.input::onPhoneNumberFieldTextChanged,
                viewModel.input::onSubmitButtonClicked,
                viewModel.input::onAdditionalButtonClick,
                back,
            )
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val containerModifier = Modifier.fillMaxSize()
        // Used for entries that do not animate as fit-height modals, and as the fallback when the
        // entry above has no child yet.
        val defaultTransition: TransitionHandler<ModalStack.ModalEntryState> = rememberModalTransitionHandler()
        // Tied to this composition, so dismissal work launched from callbacks is cancelled when
        // the view leaves composition.
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        // The main screen decoration for the first entry is never used by this node
        val showsMainScreen = false

        // Dismisses the entry's node and pops it from the modal stack when asked to
        val onEntryDismissed: (Boolean, Boolean, NavElement<Target, out ModalStack.ModalEntryState>) -> Unit =
            remember(backStack) {
                { pop, _, entry ->
                    coroutineScope.launch {
                        // If no child exists for the key, `onDismiss` is skipped but the pop below
                        // still happens.
                        val child = getChild(entry.key)
                        if (child is DismissablePlugin) {
                            child.onDismiss()
                        }
                        // With `pop` false, only the child is notified and the entry stays on the
                        // stack.
                        if (pop) {
                            (stack as ModalStack<Target>).modalPop(entry)
                        }
                    }
                }
            }

        val decorate: @Composable (
            NavElement<Target, out ModalStack.ModalEntryState>,
            NavStack.ScreenState<Target, out ModalStack.ModalEntryState>,
            Modifier,
            @Composable () -> Unit,
        ) -> Unit = remember(backStack) {
            { entry, state, entryModifier, element ->
                val child = getChild(entry.key)
                // A missing child or config counts as dismissible.
                val nonDismissible = child?.modalNodeConfig?.isNonDismissible ?: false
                val isFitHeight = child?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize
                val entryNode = getChild(entry.key)
                val parentNode = parent
                // Position within the visible list, where index 0 is the bottom entry.
                val index = state.visible.indexOf(entry)
                val isFirst = index == 0
                val isSecond = index == 1

                // Never taken here because `showsMainScreen` is false.
                if (showsMainScreen && isFirst) {
                    MainScreenDecorator(
                        element,
                        true,
                        entry.destinationState == ModalStack.ModalEntryState.STASHED,
                        entry,
                        { onEntryDismissed(true, false, entry) },
                        false,
                    )
                } else if (entryNode is NavigationNode<*> && entryNode.stack is ModalStack<*> &&
                    parentNode?.stack !is BackStack<*>
                ) {
                    // A nested modal stack is shown as a main screen
                    MainScreenDecorator(
                        element,
                        isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED,
                        entry = entry,
                        onDismiss = { onEntryDismissed(true, false, entry) },
                        isInBackStack = false,
                    )
                } else if (parentNode?.stack is BackStack<*> && isFirst) {
                    // The bottom entry of a node whose parent uses a `BackStack` is shown as a
                    // main screen marked as being in the back stack.
                    MainScreenDecorator(
                        element,
                        entry = entry,
                        onDismiss = { onEntryDismissed(true, false, entry) },
                        isInBackStack = true,
                    )
                } else {
                    // Every other entry is a modal. The fourth argument is true for the first
                    // entry under a root parent, or for the second entry when this node is root.
                    // The fifth is always false because `showsMainScreen` is false.
                    ModalDecorator(
                        entry,
                        element,
                        { pop, other -> onEntryDismissed(pop, other, entry) },
                        parentNode != null && parentNode.isRoot && isFirst || isRoot && isSecond,
                        showsMainScreen && state.visible.indexOf(entry) > 2,
                        entryModifier,
                        parentNode?.stack is BackStack<*>,
                        nonDismissible,
                        isFitHeight,
                    )
                }
            }
        }

        val density = LocalDensity.current
        var viewSize: IntSize by remember { mutableStateOf(IntSize.Zero) }

        // Recomputed only when `viewSize` changes; for example, 1080×1920 px at density 2.625
        // gives about 411×731 dp.
        val viewSizeDp: DpSize by remember(viewSize) {
            derivedStateOf {
                with(density) { viewSize.toSize().toDpSize() }
            }
        }

        val screenState by backStack.screenState.subscribeAsState(null)

        // Only the top visible entry decides whether the container pads for the status bar.
        val lastKey: NavKey? = screenState?.visible?.lastOrNull()?.key
        val isFullScreen = if (lastKey != null) {
            getChild(lastKey)?.isFullScreen() ?: false
        } else {
            false
        }

        // A full-screen top entry gets status-bar padding without `fillMaxSize`; otherwise the box
        // fills its parent.
        val defaultSize = if (isFullScreen) {
            Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
        } else {
            containerModifier
        }

        Box(
            modifier = Modifier.then(defaultSize)
                .onSizeChanged {
                    // Storing the measured size re-derives `viewSizeDp`, which later transition
                    // states use.
                    viewSize = it
                },
        ) {
            screenState?.let { state ->
                state.visible.forEach { entry ->
                    key(entry.key.id) {
                        val node = getChild(entry.key)
                        // Starts from this entry's own fit-height flag; the block below replaces
                        // it with the flag of the next entry when there is one.
                        var isModal = node?.isFitHeightSize() ?: false
                        val nextIndex = state.visible.indexOf(entry) + 1

                        // The entry on top decides whether this one animates as a fit-height modal
                        val transition: TransitionHandler<ModalStack.ModalEntryState> = run {
                            // With visible [A, B] where B is fit-height, A also uses
                            // `AnimatedTransition`, while B, on top, keeps its own flag.
                            if (state.visible.size > nextIndex) {
                                // An entry above with no child yet makes this entry use the
                                // default transition.
                                val nextNode = getChild(state.visible[nextIndex].key) ?: return@run defaultTransition
                                isModal = nextNode.isFitHeightSize()
                            }
                            if (isModal) {
                                AnimatedTransition()
                            } else {
                                defaultTransition
                            }
                        }

                        val currentSizeDp = viewSizeDp
                        val target = entry.key
                        val targetId = target.id
                        // The child is fetched or created once per id and reused across
                        // recompositions.
                        val renderable = remember(targetId) { getOrCreateChild(entry.key) }
                        // Captures the size and source/destination states when this entry object
                        // first appears; a new entry object resets it.
                        val transitionState = remember(entry) {
                            TransitionState(currentSizeDp, entry.sourceState, entry.destinationState)
                        }
                        decorate(
                            entry,
                            state,
                            transition.handle(transitionState, { stack.onTransitionFinished(entry.key.id) })
                                .transitionModifier,
                        ) {
                            renderable.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty companion, with nothing declared in it.
     */
    public companion object
}
