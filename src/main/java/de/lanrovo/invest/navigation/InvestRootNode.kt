/*
 * Hosts the invest section as a modal stack of `Target` destinations and draws the visible entries
 * on screen. `resolve` turns each target into a child node using factories. Only the main-screen
 * node gets callbacks, and those callbacks push further targets onto the same `modalStack`.
 * `onCreate` fills the `@Inject` factory fields before anything reads them. `View` subscribes to
 * the stack's screen state and wraps each visible entry in a decorator chosen by its position and
 * its parent's stack type. It gives each entry a transition modifier, and it measures its own box
 * so transitions receive the available space in dp.
 */
package de.lanrovo.invest.navigation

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
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.derivativessearch.navigation.DerivativeSearchFactory
import de.lanrovo.derivativessearch.navigation.DerivativesSearchArgs
import de.lanrovo.filterinstruments.navigation.FilterInstrumentListsArgs
import de.lanrovo.instrument.navigation.InstrumentFactory
import de.lanrovo.instrument.navigation.InstrumentMode
import de.lanrovo.instrumentlist.navigation.FilterInstrumentsNodeFactory
import de.lanrovo.instrumentsearch.presentation.search.searchfocused.model.getInstrumentMode
import de.lanrovo.invest.di.DiComponentRegistry
import de.lanrovo.invest.presentation.InvestNodeFactory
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
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.savingsvault.publicapi.navigation.SavingsVaultNodeFactory
import de.lanrovo.topmovers.navigation.TopMoversNodeFactory
import de.lanrovo.watchlist.v2.navigation.WatchlistArgs
import de.lanrovo.watchlist.v2.navigation.WatchlistNodeFactory
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * `modalStack` is handed to the base class as `stack` and is also kept as a typed field, so `push`
 * can be called without a cast.
 */
internal class InvestRootNode(
    context: NodeContext,
    private val modalStack: ModalStack<Target>,
) : NavigationNode<InvestRootNode.Target>(
    context = context,
    stack = modalStack) {

    /**
     * The factory fields are only set by `investComponent.inject(this)` in `onCreate`, and reading
     * any of them before then throws `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var derivativeSearchFactory: DerivativeSearchFactory

    @Inject
    lateinit var topMoversNodeFactory: TopMoversNodeFactory

    @Inject
    lateinit var filterInstrumentsNodeFactory: FilterInstrumentsNodeFactory

    @Inject
    lateinit var savingsVaultFactory: SavingsVaultNodeFactory

    @Inject
    lateinit var instrumentFactory: InstrumentFactory

    @Inject
    lateinit var watchlistNodeFactory: WatchlistNodeFactory

    /**
     * Inject dependencies in onCreate
     */
    override fun onCreate() {
        // `single()` throws if no registered component is a `DiComponentRegistry.Factory`, and it
        // also throws if more than one is.
        val investComponentFactory =
            AppDiHolder.components.filterIsInstance<DiComponentRegistry.Factory>()
                .single().investComponentFactory

        // The component is created for this node instance, and `inject` then assigns every
        // `@Inject` field declared above.
        val investComponent = investComponentFactory.create(this)
        investComponent.inject(this)

        // Injection runs before `super.onCreate()`, so the factories are already set when the base
        // class's creation logic runs.
        super.onCreate()
    }

    sealed class Target : Parcelable {
        @Parcelize
        object MainScreen : Target()

        @Parcelize
        data class Instrument(val instrumentId: String, val instrumentMode: InstrumentMode) : Target()

        @Parcelize
        data class InstrumentListAll(val args: FilterInstrumentListsArgs) : Target()

        @Parcelize
        data class DerivativeSearch(val args: DerivativesSearchArgs) : Target()

        @Parcelize
        data object TopMovers : Target()

        @Parcelize
        data object SavingsVault : Target()

        @Parcelize
        data class WatchlistDetail(val watchlistId: String) : Target()
    }

    /**
     * The `when` is exhaustive over the sealed `Target`, so adding a destination fails compilation
     * until it gets a branch here. Every node is built with the `NodeContext` passed in for that
     * entry.
     */
    override fun resolve(
        target: Target,
        context: NodeContext,
    ): NavNode {
        // The main screen's callbacks all push onto `modalStack`. Trending and recent-search
        // callbacks both open the narrowed instrument list, and recent search also sets a display
        // mode derived from the instrument type plus a show-more search for the term.
        return when (target) {
            is Target.MainScreen -> InvestNodeFactory(
                modalContext = context,
                onInstrumentRowTap = { instrumentId, instrumentMode ->
                    modalStack.push(
                        Target.Instrument(
                            instrumentId = instrumentId,
                            instrumentMode = instrumentMode
                        )
                    )
                },
                onClickSearch = {
                    modalStack.push(Target.DerivativeSearch(it))
                },
                onShowEmptyInstrumentListAll = { trendingInstrument ->
                    val modalTarget = Target.InstrumentListAll(
                        args = FilterInstrumentListsArgs(
                            instrumentType = trendingInstrument.type,
                            narrowedList = true,
                        )
                    )
                    modalStack.push(modalTarget)
                },
                onShowResultsForRecentSearch = { (instrumentType, searchTerm) ->
                    val modalTarget = Target.InstrumentListAll(
                        args = FilterInstrumentListsArgs(
                            instrumentType = instrumentType,
                            instrumentDisplayMode = getInstrumentMode(instrumentType),
                            searchMode = FilterInstrumentListsArgs.SearchMode.SearchShowMore(searchTerm),
                            narrowedList = true,
                        )
                    )
                    modalStack.push(modalTarget)
                },
                onWatchlistRowTap = {
                    modalStack.push(Target.WatchlistDetail(watchlistId = it))
                },
                onPushTopMovers = {
                    modalStack.push(Target.TopMovers)
                },
                onPushSavingsVault = {
                    modalStack.push(Target.SavingsVault)
                }
            )

            is Target.InstrumentListAll -> filterInstrumentsNodeFactory.create(
                modalContext = context,
                args = target.args,
            )

            is Target.Instrument -> instrumentFactory.create(
                context,
                target.instrumentId,
                target.instrumentMode,
            )

            is Target.DerivativeSearch -> derivativeSearchFactory.create(
                modalContext = context,
                args = target.args
            )

            // These two targets are objects, so they are matched by equality and need no `is`
            // check.
            Target.TopMovers -> topMoversNodeFactory.create(modalContext = context)
            Target.SavingsVault -> savingsVaultFactory.create(modalContext = context)
            is Target.WatchlistDetail -> watchlistNodeFactory.create(
                modalContext = context,
                args = WatchlistArgs.Watchlist(target.watchlistId)
            )
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        // `fullScreenModifier` is used when the topmost child has not asked for full screen.
        val fullScreenModifier = Modifier.fillMaxSize()
        // The remembered modal handler is the default transition; `View` only replaces it with
        // `AnimatedTransition` for fit-height entries.
        val defaultTransitionHandler = rememberModalTransitionHandler()
        val coroutineScope = rememberCoroutineScope()

        // The second flag is not evaluated here; only the first one pops the modal
        val dismissHandler: (Boolean, Boolean, NavElement<Target, ModalEntryState>) -> Unit =
            remember(modalStack) {
                { shouldPop, _, entry ->
                    coroutineScope.launch {
                        // `getChild` can return null when no child exists for the key, and then
                        // `onDismiss` is skipped but the pop still depends on `shouldPop`.
                        val child = getChild(entry.key)
                        if (child is DismissablePlugin) {
                            child.onDismiss()
                        }
                        // The pop is launched in the same coroutine as `onDismiss`, so the child
                        // is notified before its entry leaves the stack. Both steps happen after
                        // the callback has returned.
                        if (shouldPop) {
                            (stack as ModalStack<Target>).modalPop(entry)
                        }
                    }
                }
            }
        // The decorator is picked per entry on every composition, from the entry's position in
        // `visible` and from the child's config.
        val modalContent: @Composable (
            NavElement<Target, ModalEntryState>,
            NavStack.ScreenState<Target, ModalEntryState>,
            Modifier,
            @Composable () -> Unit,
        ) -> Unit = remember(modalStack) {
            { entry, state, modifier, content ->
                val node = getChild(entry.key)
                // A missing child or config counts as dismissible.
                val isNonDismissableModal = node?.modalNodeConfig?.isNonDismissible ?: false
                // A missing child or config counts as not fit-height, because the comparison with
                // null is false.
                val sizeShouldFitContentHeight = node?.modalNodeConfig?.modalNodeSize ==
                        ModalNodeSize.FitHeightSize
                val parentNode = parent

                // `indexOf` returns -1 for an entry that is not in `visible`, which makes both
                // position flags false.
                val isFirstModalOnScreen = state.visible.indexOf(entry) == 0
                val isSecondModalOnScreen = state.visible.indexOf(entry) == 1
                val isGatewayScreen = false
                // The flag reflects the parent's stack, not this node's stack.
                val isBackStackModal = parentNode?.stack is BackStack<*>
                // For example, if this node is root and `visible` is `[MainScreen, Instrument]`,
                // then `Instrument` has index 1 and is drawn as being over the main screen.
                val isPredecessorVisible =
                    (parentNode?.isRoot == true && isFirstModalOnScreen) ||
                            (this.isRoot && isSecondModalOnScreen)

                val showModalBackground = isGatewayScreen && state.visible.indexOf(entry) > 2

                when {
                    isGatewayScreen && isFirstModalOnScreen -> {
                        MainScreenDecorator(
                            content = content,
                            isMainScreen = true,
                            isStashed = entry.destinationState == ModalEntryState.STASHED,
                            entry = entry,
                            onDismiss = { dismissHandler(true, false, entry) },
                            isInBackStack = false,
                        )
                    }

                    // A child that hosts its own `ModalStack` is drawn as a main screen unless the
                    // parent uses a `BackStack`. In that case it falls through to the checks
                    // below.
                    node is NavigationNode<*> && node.stack is ModalStack<*> && !isBackStackModal -> {
                        MainScreenDecorator(
                            content = content,
                            isStashed = entry.destinationState == ModalEntryState.STASHED,
                            entry = entry,
                            onDismiss = { dismissHandler(true, false, entry) },
                            isInBackStack = false,
                        )
                    }

                    // Under a `BackStack` parent, only the bottom visible entry gets the
                    // main-screen frame, and it is marked as being in the back stack.
                    isFirstModalOnScreen && isBackStackModal -> {
                        MainScreenDecorator(
                            content = content,
                            entry = entry,
                            onDismiss = { dismissHandler(true, false, entry) },
                            isInBackStack = true,
                        )
                    }

                    else -> {
                        // `ModalDecorator` forwards its two flags straight to `dismissHandler`,
                        // which pops only when the first flag is true.
                        ModalDecorator(
                            entry = entry,
                            content = content,
                            onDismiss = { isSystemGesture, doOnLastDismiss ->
                                dismissHandler(
                                    isSystemGesture,
                                    doOnLastDismiss,
                                    entry,
                                )
                            },
                            isOverMainScreen = isPredecessorVisible,
                            hasExtraLayer = showModalBackground,
                            modifier = modifier,
                            isInBackStack = isBackStackModal,
                            isNonDismissible = isNonDismissableModal,
                            isFitHeight = sizeShouldFitContentHeight,
                        )
                    }
                }
            }
        }

        // `density` converts the measured pixel size into dp for the transitions.
        val density = LocalDensity.current
        // The size starts at `IntSize.Zero` until the first `onSizeChanged` callback after layout.
        var drivingLayoutSpace by remember { mutableStateOf(IntSize.Zero) }
        // Keying `remember` on the pixel size rebuilds the derived dp value on each resize. For
        // example, 1080×2400 px at density 2.75 gives about 392.7×872.7 dp.
        val drivingLayoutSpaceDp by remember(drivingLayoutSpace) {
            derivedStateOf {
                with(density) {
                    drivingLayoutSpace.toSize().toDpSize()
                }
            }
        }

        // The value stays null until the stack emits, and until then the `Box` draws no entries.
        val state = modalStack.screenState.subscribeAsState(null)

        // The last visible entry is the one drawn on top, since the `Box` below draws entries in
        // list order.
        val topmostElement = state.value?.visible?.lastOrNull()
        // This is false when there is no state yet, `visible` is empty, or no child exists for the
        // key.
        val hasTopMostElementRequestedFullScreen =
            topmostElement?.key?.let { key ->
                getChild(key)?.let {
                    isFullScreen(it)
                }
            } ?: false

        // The padding comes before `onSizeChanged`, so the measured size excludes the status-bar
        // inset when full screen is requested.
        val finalModifier =
            Modifier.then(
                if (hasTopMostElementRequestedFullScreen) {
                    // In the full-screen case the box is padded for the status bar even while the
                    // bar is hidden, and it is not forced to fill the screen.
                    Modifier.windowInsetsPadding(
                        WindowInsets.statusBarsIgnoringVisibility,
                    )
                } else {
                    fullScreenModifier
                },
            ).onSizeChanged {
                // Writing this state triggers recomposition, which updates `drivingLayoutSpaceDp`.
                drivingLayoutSpace = it
            }

        Box(modifier = finalModifier) {
            val visibleModalState = state.value
            if (visibleModalState != null) {
                // Entries are drawn in `visible` order, so each later entry sits above the earlier
                // ones.
                visibleModalState.visible.forEach {
                    // Keying by the entry id keeps each entry's remembered node and transition
                    // state attached to it when the list changes.
                    key(it.key.id) {
                        val child = getChild(it.key)
                        val hasRequestedFitContentSize =
                            child?.let { isFitHeightSize(it) } ?: false

                        // For example, with `visible` equal to `[A, B, C]`, entry `B` has index 1
                        // and its next entry is `C`. For `C` the lookup at index 3 returns null.
                        val index = visibleModalState.visible.indexOf(it)
                        val nextEntry = visibleModalState.visible.getOrNull(index + 1)
                        // The entry on top decides the transition; the topmost entry decides for itself
                        var nextTransitionHandler: TransitionHandler<ModalEntryState> = defaultTransitionHandler
                        // If the next entry's child has not been created yet, `getChild` returns
                        // null and the default handler stays in place.
                        if (nextEntry != null) {
                            val nextNode = getChild(nextEntry.key)
                            if (nextNode != null) {
                                val hasNextEntryRequestedFitContentSize =
                                    isFitHeightSize(nextNode)
                                if (hasNextEntryRequestedFitContentSize) {
                                    nextTransitionHandler = AnimatedTransition()
                                }
                            }
                        } else {
                            if (hasRequestedFitContentSize) {
                                nextTransitionHandler = AnimatedTransition()
                            }
                        }

                        // The size is read at this moment, and the `TransitionState` below keeps
                        // it until the entry itself changes.
                        val layoutSpace = drivingLayoutSpaceDp
                        // The child is created on first composition of an entry id and reused for
                        // as long as that id stays in `visible`.
                        val node = remember(it.key.id) { getOrCreateChild(it.key) }
                        // The state is keyed on the whole element, so a new source or destination
                        // state produces a fresh `TransitionState` that carries the current layout
                        // space.
                        val transitionState = remember(it) {
                            TransitionState(layoutSpace, it.sourceState, it.destinationState)
                        }

                        // The handler's modifier becomes the decorator's modifier, and when the
                        // transition ends the entry id is reported to the stack through
                        // `onTransitionFinished`.
                        modalContent(
                            it,
                            visibleModalState,
                            nextTransitionHandler.handle(
                                transitionState = transitionState,
                                onTransitionFinished = { _ -> stack.onTransitionFinished(it.key.id) },
                            ).transitionModifier,
                            { node.Compose() },
                        )
                    }
                }
            }
        }
    }
}
