/*
 * Hosts a modal stack that starts on the main screen and draws every visible entry layered inside
 * one Box. `onCreate` injects the three factories from the DI registry, and `resolve` then uses
 * them to build a child node for each `Target`. `View` subscribes to the stack's screen state and
 * picks a transition handler for each entry. It then wraps the entry's child in a main-screen or
 * modal decorator, chosen by the entry's position and the type of the parent's stack. Dismiss
 * requests run on a composition-bound coroutine scope, which first notifies the child and then
 * pops the entry.
 */
package de.lanrovo.browse.instrumentlist.navigation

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

import de.lanrovo.browse.instrumentlist.InstrumentListDetailsArgs
import de.lanrovo.browse.instrumentlist.di.InstrumentListDetailsComponent
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.derivativessearch.navigation.DerivativeSearchFactory
import de.lanrovo.derivativessearch.navigation.DerivativesSearchArgs
import de.lanrovo.filterinstruments.navigation.FilterInstrumentListsArgs
import de.lanrovo.instrument.navigation.InstrumentMode
import de.lanrovo.instrument.navigation.InstrumentFactory
import de.lanrovo.instrumentlist.navigation.FilterInstrumentsNodeFactory
import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.NavStack
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.impl.modalstack.transitions.rememberModalTransitionHandler
import de.lanrovo.navigation.core.plugin.ModalNodePlugin
import de.lanrovo.navigation.mlp.MainScreenDecorator
import de.lanrovo.navigation.mlp.ModalDecorator
import de.lanrovo.navigation.mlp.ModalNodeSize
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.transition.DefaultTransitionHandler
import de.lanrovo.navigation.transition.NavTransition
import de.lanrovo.navigation.transition.TransitionHandler

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

import javax.inject.Inject
import de.lanrovo.browse.instrumentlist.navigation.InstrumentListDetailsRootNode.Target

/**
 * The default `modalStack` starts at `Target.MainScreen` and is given `context.savedState`; the
 * same instance is passed to the base class as its stack and is shared with `MainScreenNode` in
 * `resolve`.
 */
internal class InstrumentListDetailsRootNode(
    context: NodeContext,
    private val args: InstrumentListDetailsArgs,
    private val modalStack: ModalStack<Target> = ModalStack(
        initialElement = Target.MainScreen,
        savedState = context.savedState
    )
) : NavigationNode<Target>(
    context = context,
    stack = modalStack
) {

    /**
     * Set by `inject(this)` in `onCreate`; reading any of these lateinit factories before that
     * throws `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var derivativeSearchFactory: DerivativeSearchFactory

    @Inject
    lateinit var filterInstrumentsNodeFactory : FilterInstrumentsNodeFactory

    @Inject
    lateinit var instrumentFactory: InstrumentFactory

    sealed class Target : Parcelable {

        @Parcelize
        data object MainScreen : Target()

        @Parcelize
        data class Instrument(val instrumentId: String, val mode: InstrumentMode) : Target()

        @Parcelize
        data class DerivativeSearch(val derivativesSearchArgs: DerivativesSearchArgs) : Target()

        @Parcelize
        data class InstrumentListAll(val args: FilterInstrumentListsArgs) : Target()

    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(
        modifier: Modifier,
    ) {
        val scaffoldModifier = Modifier
            .fillMaxSize()

        // Both are remembered, so recomposition reuses the same handler and scope; the scope is
        // cancelled when this composable leaves composition, taking any unfinished dismiss
        // coroutines with it.
        val transitionHandler = rememberModalTransitionHandler()
        val destroyModalScope = rememberCoroutineScope()
        
        // Keyed on `modalStack`, so the lambda keeps its identity across recompositions, and the
        // `onClose` lambdas remembered on it below are not rebuilt each frame.
        val callback: (dismiss: Boolean, navigateOut: Boolean, element: NavElement<Target, out ModalStack.ModalEntryState>) -> Unit =
            remember(modalStack) {
                { dismiss, navigateOut, target ->
                    destroyModalScope.launch {
                        (getChild(target.key) as? ModalNodePlugin)?.onDismiss()
                        // The child's `ModalNodePlugin.onDismiss` runs first even when `dismiss`
                        // is false; the entry is removed from the stack only when `dismiss` is
                        // true.
                        if (dismiss) {
                            (stack as ModalStack<Target>).modalPop(target)
                        }
                    }
                }
            }

        val fromTransition = false

        val content: @Composable (
            element: NavElement<Target, out ModalStack.ModalEntryState>,
            screenState: NavStack.ScreenState<Target, out ModalStack.ModalEntryState>,
            transitionModifier: Modifier,
            indexToContent: @Composable () -> Unit
        ) -> Unit = remember(modalStack) {
            { toRender, screenState, transitionModifier, indexToContent ->
                val node = getChild(toRender.key)

                // A child that is missing or has no `modalNodeConfig` is treated as dismissible
                // and not fit-height.
                val isNonDismissible: Boolean = node?.modalNodeConfig?.isNonDismissible ?: false
                val modalNodeSize = node?.modalNodeConfig?.modalNodeSize
                val isFitHeightSize = modalNodeSize == ModalNodeSize.FitHeightSize

                val childToRender = getChild(toRender.key)
                val parentNode = parent
                // `indexOf` yields -1 for an entry not in the visible list, so such an entry is
                // neither first nor second visible.
                val index = screenState.visible.indexOf(toRender)
                val isFirstVisible = index == 0
                val isSecondVisible = index == 1

                // True only when the parent exists and navigates with a `BackStack`; with no
                // parent this is false.
                val deepestNode = parentNode?.stack is BackStack
                val isChildNavigationNodeWithModal = childToRender is NavigationNode<*> && childToRender.stack is ModalStack<*>
                val isScreenStateFromTransition = fromTransition && isFirstVisible

                if (isScreenStateFromTransition) {

                    val isAboutToBeStashed = toRender.destinationState == ModalStack.ModalEntryState.STASHED
                    val onClose = remember(callback, toRender) { { callback(true, false, toRender) } }

                    MainScreenDecorator(
                        content = indexToContent,
                        isMainScreen = true,
                        isStashed = isAboutToBeStashed,
                        entry = toRender,
                        onDismiss = onClose,
                        isInBackStack = false
                    )

                } else if (isChildNavigationNodeWithModal && !deepestNode) {
                    // A child that is itself a `NavigationNode` driving its own `ModalStack`,
                    // under a parent without a `BackStack`, is drawn as a main screen and told
                    // whether it is heading to `STASHED`.
                    val isAboutToBeStashed = toRender.destinationState == ModalStack.ModalEntryState.STASHED
                    val onClose = remember(callback, toRender) { { callback(true, false, toRender) } }
                    MainScreenDecorator(
                        content = indexToContent,
                        isStashed = isAboutToBeStashed,
                        entry = toRender,
                        onDismiss = onClose,
                        isInBackStack = false
                    )
                } else if (deepestNode && isFirstVisible) {
                    // Under a `BackStack` parent, the bottom visible entry is drawn as a main
                    // screen marked `isInBackStack`.
                    val onClose = remember(callback, toRender) { { callback(true, false, toRender) } }
                    MainScreenDecorator(
                        content = indexToContent,
                        entry = toRender,
                        onDismiss = onClose,
                        isInBackStack = true
                    )
                } else {

                    val isContentFromMainBackstackAndVisible = (parentNode?.stack) is BackStack
                    // True for a modal sitting directly on the main screen. For example, if this
                    // node is root with visible `[MainScreen, Instrument]`, `Instrument` at index
                    // 1 gives true; a third entry at index 2 gives false.
                    val isLastElementInNavigationStack =
                        (parentNode != null && parentNode.isRoot && isFirstVisible) || (isRoot && isSecondVisible)

                    val hideModalContentToImproveTransitionBetweenMainAndModal =
                        (fromTransition && screenState.visible.indexOf(toRender) > 2)

                    // Unlike the branches above, which always pass `dismiss = true`, this forwards
                    // both flags from the decorator unchanged.
                    val onClose = remember(callback, toRender) { { dismiss: Boolean, navigateOut: Boolean -> callback(dismiss, navigateOut, toRender) } }
                    ModalDecorator(
                        entry = toRender,
                        content = indexToContent,
                        onDismiss = onClose,
                        isOverMainScreen = isLastElementInNavigationStack,
                        hasExtraLayer = hideModalContentToImproveTransitionBetweenMainAndModal,
                        modifier = transitionModifier,
                        isInBackStack = isContentFromMainBackstackAndVisible,
                        isNonDismissible = isNonDismissible,
                        isFitHeight = isFitHeightSize,
                    )
                }
            }
        }


        val density = LocalDensity.current
        // Pixel size of the Box, written by `onSizeChanged`; it is 0x0 until the first layout, so
        // transitions built on the first frame see a zero container size.
        var size by remember { mutableStateOf(IntSize(0, 0)) }

        // Converted to dp with the density read at composition and recomputed only when `size`
        // changes.
        val dp by remember(size) { derivedStateOf { with(density) { size.toSize().toDpSize() } } }

        // Starts as null, and nothing is drawn until the stack first emits a screen state.
        val visibleScreens = modalStack.screenState.subscribeAsState(null)
        val lastElement = visibleScreens.value?.visible?.lastOrNull()?.key
        // Status-bar inset padding is applied only when the topmost visible child exists and is
        // full screen; otherwise the Box just fills the available size.
        val isLastFullScreen = lastElement?.let { getChild(it) }?.let { isFullScreen(it) } ?: false

        val insetsModifier = if (isLastFullScreen) {
            Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
        } else {
            scaffoldModifier
        }

        Box(
            modifier = Modifier
                .then(insetsModifier)
                .onSizeChanged { size = it }
        ) {
            visibleScreens.value?.let { screenState ->
                screenState.visible.forEach { screenElement ->
                    key(screenElement.key.id) {
                        val itemRoot = getChild(screenElement.key)

                        var hasContentOverlayAnchor =
                            itemRoot?.let { isFitHeightSize(it) } ?: false

                        val numberScreens = screenState.visible.indexOf(screenElement)

                        // Fit-height modals, or those followed by one, use their own transition handler
                        val toTransition: TransitionHandler<ModalStack.ModalEntryState> = run {
                            // When a later entry exists, its fit-height flag replaces this entry's
                            // own. For `[Main, A(fit), B]`, `A` takes `B`'s flag and `Main` takes
                            // `A`'s flag. If the next child has not been created yet, the modal
                            // handler is used.
                            if (screenState.visible.size > numberScreens + 1) {
                                val screenItemRoot = getChild(screenState.visible[numberScreens + 1].key)
                                    ?: return@run transitionHandler

                                hasContentOverlayAnchor = isFitHeightSize(screenItemRoot)
                            }
                            if (hasContentOverlayAnchor) DefaultTransitionHandler() else transitionHandler
                        }

                        val containerSize = dp

                        // `getOrCreateChild` runs once per entry id, so earlier `getChild` lookups
                        // in this frame can return null for an entry on its first composition.
                        val childNode = remember(screenElement.key.id) { getOrCreateChild(screenElement.key) }

                        // Rebuilt only when the element changes, for example in its source or
                        // destination state; it captures the container size current at that
                        // moment.
                        val t = remember(screenElement) {
                            NavTransition(containerSize, screenElement.sourceState, screenElement.destinationState)
                        }
                        // When the transition ends, the stack is told the entry id so it can
                        // settle that entry's state.
                        val transitionState = toTransition.handle(
                            t,
                            { stack.onTransitionFinished(screenElement.key.id) }
                        )
                        // `content` picks the decorator, and the child node is composed inside it
                        // through the `indexToContent` lambda.
                        content(
                            screenElement,
                            screenState,
                            transitionState.transitionModifier,
                            {
                                childNode.Compose()
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onCreate() {
        // `single()` throws unless exactly one `ParentComponent` is registered; injection happens
        // before `super.onCreate()`, so the factories are set by the time it runs.
        AppDiHolder.diComponentRegistry.components.filterIsInstance<InstrumentListDetailsComponent.ParentComponent>()
            .single()
            .instrumentListDetailsComponentFactory
            .create(args)
            .inject(this)
        super.onCreate()
    }
    /**
     * The main screen is built directly with this node's `args` and its shared `modalStack`; every
     * other target is delegated to its injected factory with the child's `context`.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode =
        when (target) {
            is Target.MainScreen -> MainScreenNode(
                context = context,
                args = args,
                modalStack = modalStack
            )
            is Target.Instrument -> instrumentFactory.create(context, target.instrumentId, target.mode)
            is Target.DerivativeSearch -> derivativeSearchFactory.create(context, target.derivativesSearchArgs)
            is Target.InstrumentListAll -> filterInstrumentsNodeFactory.create(context, target.args)
        }
}
