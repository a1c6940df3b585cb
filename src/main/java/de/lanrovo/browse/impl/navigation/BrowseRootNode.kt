/*
 * Runs the browse area as a navigation node over a modal stack whose first entry is MainScreen.
 * resolve turns each Target on the stack into a child node, using injected factories for most
 * targets. View draws every visible stack entry in order, giving each one a transition and a
 * decorator chosen from its position and from the stack type of this node's parent. onCreate has
 * to inject the lateinit factories before any target is resolved, because reading one of them
 * uninitialised throws UninitializedPropertyAccessException.
 */
package de.lanrovo.browse.impl.navigation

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

import de.lanrovo.browse.impl.di.BrowseComponent
import de.lanrovo.browse.impl.presentation.BrowseMainNode
import de.lanrovo.browse.impl.presentation.details.screeners.ScreenerOverviewRootNode
import de.lanrovo.browse.impl.presentation.details.screeners.overview.ScreenersOverviewNodeArgs
import de.lanrovo.browse.instrumentlist.InstrumentListDetailsArgs
import de.lanrovo.browse.instrumentlist.InstrumentListDetailsNodeFactory
import de.lanrovo.browse.screener.ScreenerDetailsArgs
import de.lanrovo.browse.screener.ScreenerDetailsNodeFactory
import de.lanrovo.coreandroid.di.DependencyGraph
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.derivativessearch.navigation.DerivativeSearchFactory
import de.lanrovo.derivativessearch.navigation.DerivativesSearchArgs
import de.lanrovo.filterinstruments.navigation.FilterInstrumentListsArgs
import de.lanrovo.instrument.navigation.InstrumentFactory
import de.lanrovo.instrumentlist.navigation.FilterInstrumentsNodeFactory
import de.lanrovo.navigation.core.NavElement
import de.lanrovo.navigation.core.NavStack
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.impl.modalstack.transitions.rememberModalTransitionHandler
import de.lanrovo.navigation.core.plugin.DismissPlugin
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
import de.lanrovo.topmovers.navigation.TopMoversNodeFactory
import de.lanrovo.watchlist.v2.navigation.WatchlistArgs
import de.lanrovo.watchlist.v2.navigation.WatchlistNodeFactory

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import de.lanrovo.browse.impl.navigation.BrowseRootNode.Target

/**
 * The default modalStack starts at MainScreen and restores from context.savedState; the same
 * instance goes to the superclass and, in resolve, to BrowseMainNode, so both work on one stack.
 */
public class BrowseRootNode(
    context: NodeContext,
    private val modalStack: ModalStack<Target> = ModalStack(Target.MainScreen, savedState = context.savedState),
) : NavigationNode<Target>(context, modalStack) {

    /**
     * The factories below are filled by the inject call in onCreate and are read only in resolve.
     */
    @Inject
    lateinit var watchlistNodeFactory: WatchlistNodeFactory

    @Inject
    lateinit var filterInstrumentsNodeFactory: FilterInstrumentsNodeFactory

    @Inject
    lateinit var topMoversNodeFactory: TopMoversNodeFactory

    @Inject
    lateinit var screenerDetailsNodeFactory: ScreenerDetailsNodeFactory

    @Inject
    lateinit var instrumentListDetailsNodeFactory: InstrumentListDetailsNodeFactory

    @Inject
    lateinit var instrumentFactory: InstrumentFactory

    @Inject
    lateinit var derivativeSearchFactory: DerivativeSearchFactory

    /**
     * Targets are Parcelable so stack entries can be saved and restored; data class targets
     * compare by their arguments, while the object targets carry none.
     */
    @Parcelize
    public sealed class Target : Parcelable {
        public object MainScreen : Target()

        public data class ScreenerOverview(val screenersOverviewNodeArgs: ScreenersOverviewNodeArgs) : Target()

        public data class InstrumentListAll(val args: FilterInstrumentListsArgs) : Target()

        public data class InstrumentListDetails(
            val args: InstrumentListDetailsArgs,
        ) : Target()

        public object TopMovers : Target()

        /**
         * Only the id is stored; resolve wraps it in WatchlistArgs.Watchlist when building the
         * node.
         */
        public data class Watchlist(val watchlistId: String) : Target()

        public data class ScreenerDetails(val screenerDetailsArgs: ScreenerDetailsArgs) : Target()

        public data class Instrument(val instrumentId: String) : Target()

        public data class DerivativeSearch(val args: DerivativesSearchArgs) : Target()
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val elementsModifier = Modifier.fillMaxSize()
        val navModel = modalStack
        val transitionHandler = rememberModalTransitionHandler()
        // No main screen is drawn underneath the modals of this node
        val withMainScreen = false
        // Dismiss work runs in this composition-bound scope, so it is cancelled if View leaves the
        // composition.
        val coroutineScope = rememberCoroutineScope()

        // Notifies the dismissed child and, if requested, pops its entry from the modal stack
        val onDismiss: (Boolean, Boolean, NavElement<Target, out ModalStack.ModalEntryState>) -> Unit = remember(navModel) {
            { popEntry, _, entry ->
                coroutineScope.launch {
                    // The child is notified before its entry is popped, while it is still on the
                    // stack; a null or non-DismissPlugin child is skipped. The second Boolean is
                    // ignored here.
                    val child = getChild(entry.key)
                    if (child is DismissPlugin) {
                        child.onDismiss()
                    }
                    // Only when popEntry is true is the entry removed; for example a call of
                    // (false, x, entry) only notifies the child.
                    if (popEntry) {
                        (stack as ModalStack<Target>).modalPop(entry)
                    }
                }
            }
        }

        // Picks one of four wrappers for each entry; it is remembered with navModel as key so the
        // lambda keeps its identity across recompositions.
        val decorator: @Composable (
            NavElement<Target, out ModalStack.ModalEntryState>,
            NavStack.ScreenState<Target, out ModalStack.ModalEntryState>,
            Modifier,
            @Composable () -> Unit,
        ) -> Unit = remember(navModel) {
            { entry, state, elementModifier, element ->
                val child = getChild(entry.key)
                // A child that cannot be found counts as dismissible and not fit-height.
                val nonDismissible = child?.modalNodeConfig?.isNonDismissible ?: false
                val isFitHeightSize = child?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize
                val entryNode = getChild(entry.key)
                val parentNode = parent
                // indexOf returns -1 for an entry not in the visible list, so such an entry is
                // neither first nor second.
                val index = state.visible.indexOf(entry)
                val isFirst = index == 0
                val isSecond = index == 1
                if (withMainScreen && isFirst) {
                    val isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED
                    val onMainScreenDismiss = remember(onDismiss, entry) { { onDismiss(true, false, entry) } }
                    MainScreenDecorator(element, true, isStashed, entry, onMainScreenDismiss, false)
                } else if (entryNode is NavigationNode<*> &&
                    entryNode.stack is ModalStack<*> &&
                    parentNode?.stack !is BackStack<*>
                ) {
                    // A child that is itself a navigation node with its own ModalStack is drawn as
                    // a main screen rather than a modal, unless the parent uses a BackStack.
                    val isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED
                    val onNestedDismiss = remember(onDismiss, entry) { { onDismiss(true, false, entry) } }
                    MainScreenDecorator(
                        content = element,
                        isStashed = isStashed,
                        entry = entry,
                        onDismiss = onNestedDismiss,
                        isInBackStack = false,
                    )
                } else if (parentNode?.stack is BackStack<*> && isFirst) {
                    // Under a BackStack parent, the bottom visible entry is drawn as a main screen
                    // with isInBackStack set.
                    val onBackStackDismiss = remember(onDismiss, entry) { { onDismiss(true, false, entry) } }
                    MainScreenDecorator(
                        content = element,
                        entry = entry,
                        onDismiss = onBackStackDismiss,
                        isInBackStack = true,
                    )
                } else {
                    // Every remaining entry is drawn as a modal.
                    val isParentBackStack = parentNode?.stack is BackStack<*>
                    // && binds tighter than ||, so this reads (parent is root and entry is first)
                    // or (this node is root and entry is second); for a root node with MainScreen
                    // at index 0, the entry at index 1 is the first modal.
                    val isFirstModal = parentNode != null && parentNode.isRoot && isFirst || isRoot && isSecond
                    val isDeepModal = withMainScreen && state.visible.indexOf(entry) > 2
                    // Remembered per entry so ModalDecorator gets a stable callback that forwards
                    // both flags plus the entry.
                    val onModalDismiss = remember(onDismiss, entry) {
                        { popEntry: Boolean, other: Boolean -> onDismiss(popEntry, other, entry) }
                    }
                    ModalDecorator(
                        entry,
                        element,
                        onModalDismiss,
                        isFirstModal,
                        isDeepModal,
                        elementModifier,
                        isParentBackStack,
                        nonDismissible,
                        isFitHeightSize,
                    )
                }
            }
        }

        val density = LocalDensity.current
        // Holds 0x0 until the first onSizeChanged report from the Box.
        var size by remember { mutableStateOf(IntSize(0, 0)) }
        // Recomputed only when size changes; converts the pixel size to dp with the current
        // density.
        val dpSize by remember(size) { derivedStateOf { with(density) { size.toSize().toDpSize() } } }
        // Null until the stack first emits, in which case nothing is drawn inside the Box.
        val screenState by navModel.screenState.subscribeAsState(null)
        // Full screen is decided by the top visible entry alone; an empty list or an unresolved
        // child gives false.
        val isFullScreen = screenState?.visible?.lastOrNull()?.key?.let { key -> getChild(key)?.isFullScreen() } ?: false

        Box(
            modifier = Modifier
                .then(
                    if (isFullScreen) {
                        // In full screen the Box is padded by the status bar insets but does not
                        // get fillMaxSize.
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    } else {
                        elementsModifier
                    },
                )
                .onSizeChanged { size = it },
        ) {
            // Entries are drawn in visible order, so later ones sit on top; key on the entry id
            // keeps each child's composition state tied to its entry when the list changes.
            screenState?.let { state ->
                state.visible.forEach { element ->
                    key(element.key.id) {
                        val isFitHeight = getChild(element.key)?.isFitHeightSize() ?: false
                        val nextIndex = state.visible.indexOf(element) + 1
                        // A fit-height element, or one lying under a fit-height element, gets its own transition
                        val elementTransitionHandler: TransitionHandler<ModalStack.ModalEntryState> =
                            if (state.visible.size > nextIndex) {
                                // When a next entry exists, only its fit-height setting matters;
                                // the entry's own setting counts only when it is last. For visible
                                // [A, B] with B fit-height, A gets AnimatedTransition because its
                                // next is fit-height, and B does too because it is last and
                                // fit-height.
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
                        // The size is captured when the transition state is first remembered;
                        // later size changes do not update that state for the same element.
                        val currentDpSize = dpSize
                        // The child node is fetched or created once per entry id and reused on
                        // recomposition.
                        val child = remember(element.key.id) { getOrCreateChild(element.key) }
                        val transitionState = remember(element) {
                            TransitionState(currentDpSize, element.sourceState, element.destinationState)
                        }
                        decorator(
                            element,
                            state,
                            elementTransitionHandler.handle(transitionState) {
                                // Tells the stack that this entry's transition has finished.
                                stack.onTransitionFinished(element.key.id)
                            }.transitionModifier,
                        ) { child.Compose() }
                    }
                }
            }
        }
    }

    /**
     * The when is exhaustive over the sealed Target; MainScreen gets the shared modalStack,
     * ScreenerOverview is built directly, and every other target comes from its injected factory.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode =
        when (target) {
            Target.MainScreen -> BrowseMainNode(context, modalStack)

            is Target.ScreenerOverview -> {
                ScreenerOverviewRootNode(
                    context = context,
                    screenersOverviewNodeArgs = target.screenersOverviewNodeArgs,
                )
            }


            is Target.ScreenerDetails -> screenerDetailsNodeFactory.create(
                context,
                target.screenerDetailsArgs,
            )

            is Target.DerivativeSearch -> derivativeSearchFactory.create(context, target.args)

            is Target.Instrument -> instrumentFactory.create(context, target.instrumentId)

            is Target.Watchlist -> watchlistNodeFactory.create(
                context,
                WatchlistArgs.Watchlist(target.watchlistId),
            )

            is Target.InstrumentListAll -> filterInstrumentsNodeFactory.create(
                context,
                target.args,
            )

            is Target.TopMovers -> topMoversNodeFactory.create(context)

            is Target.InstrumentListDetails -> instrumentListDetailsNodeFactory.create(
                context,
                target.args,
            )
        }

    /**
     * single() throws unless exactly one BrowseComponent.Holder is registered in the graph.
     */
    public override fun onCreate() {
        // inject dependencies
        DependencyGraph
            .components
            .filterIsInstance<BrowseComponent.Holder>()
            .single()
            .browseComponentFactory
            .create(this)
            .inject(this)

        // Called only after injection, so the factories are set before the superclass runs.
        super.onCreate()
    }
}
