/*
 * Hosts the watchlist feature's screens on a modal stack: each Target is mapped to a child node,
 * and every visible stack entry is drawn with a decorator and a transition. The Dagger component
 * comes lazily from the app's DI holder and injects the factory fields in onCreate, before the
 * base class's own onCreate runs. View subscribes to the stack's screen state and measures its own
 * size. For each visible entry it then picks a transition handler from the entry that follows it,
 * builds a TransitionState from the measured size, and passes the child's content through
 * entryContent. entryContent chooses between MainScreenDecorator and ModalDecorator based on the
 * entry's position and the parent's stack type.
 */
package de.lanrovo.watchlist.v2.navigation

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
import de.lanrovo.browse.publicapi.BrowseNodeFactory
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.di.holdComponent
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.instrument.navigation.InstrumentFactory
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
import de.lanrovo.navigation.node.component.ComponentOwner
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.watchlist.v2.di.WatchlistComponent
import de.lanrovo.watchlist.v2.presentation.collection.CollectionNode
import de.lanrovo.watchlist.v2.presentation.detail.DetailNode
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The same ModalStack is handed to the base class as its navigation stack and kept here with its
 * Target type, so resolve can push and pop without casting stack.
 */
internal class WatchlistRootNode(
    context: NodeContext,
    modalStack: ModalStack<Target>,
) : NavigationNode<WatchlistRootNode.Target>(
    context = context,
    stack = modalStack,
),
    ComponentOwner<WatchlistComponent> {

    private val modalStack: ModalStack<Target> = modalStack

    /**
     * The component is built on first access and held through holdComponent. single() throws if
     * AppDiHolder.components contains no WatchlistComponentProvider or more than one.
     */
    override val component: WatchlistComponent
            by holdComponent {
                AppDiHolder.components
                    .filterIsInstance<WatchlistComponent.WatchlistComponentProvider>()
                    .single()
                    .watchlistComponentFactory.create()
            }

    /**
     * Injection runs before super.onCreate, so the lateinit factories are set before the base
     * class starts its own creation work; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        component.inject(this)

        super.onCreate()
    }

    /**
     * Used by resolve only for Target.Invest.
     */
    @Inject
    lateinit var browseNodeFactory: BrowseNodeFactory

    /**
     * Used by resolve only for Target.Instrument, with the target's id.
     */
    @Inject
    lateinit var instrumentNodeFactory: InstrumentFactory

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val defaultModifier = Modifier.fillMaxSize()

        // Default modal transition, used for every entry unless a fit-height node calls for
        // AnimatedTransition.
        val handler = rememberModalTransitionHandler()

        // the first entry is not rendered as a main screen in this stack
        val firstEntryIsMainScreen = false

        val coroutineScope = rememberCoroutineScope()
        // Takes hasNext, an ignored flag and the element. It first calls onDismiss on the child if
        // that child implements DismissablePlugin, and it removes the element from the stack only
        // when hasNext is true. The work runs in the composition's coroutine scope, so the pop
        // happens after the callback returns.
        val backstackPop: (Boolean, Boolean, NavElement<Target, ModalStack.ModalEntryState>) -> Unit =
            remember(modalStack) {
                { hasNext, _, element ->
                    coroutineScope.launch {
                        val child = getChild(element.key)
                        (child as? DismissablePlugin)?.onDismiss()

                        if (hasNext) {
                            (stack as ModalStack<Target>).modalPop(element)
                        }
                    }
                }
            }

        // Wraps one entry's content in a decorator; the first matching branch of the when below
        // decides which one.
        val entryContent: @Composable (
            NavElement<Target, ModalStack.ModalEntryState>,
            NavStack.ScreenState<Target, ModalStack.ModalEntryState>,
            Modifier,
            @Composable () -> Unit,
        ) -> Unit =
            remember(modalStack) {
                { entry, screenState, modifier, content ->
                    val screen = getChild(key = entry.key)
                    // A missing child or a missing modalNodeConfig counts as dismissible and not
                    // fit-height.
                    val nonDismissible =
                        screen?.modalNodeConfig?.isNonDismissible ?: false
                    val rendersFitHeightSize =
                        screen?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize

                    val affectedScreen = getChild(key = entry.key)
                    val parentNav = parent
                    // indexOf returns -1 for an entry that is not visible, so both flags are then
                    // false. For visible [A, B, C], A is the first entry and B the second.
                    val isFirstEntry = screenState.visible.indexOf(entry) == 0
                    val isSecondEntry = screenState.visible.indexOf(entry) == 1

                    when {
                        firstEntryIsMainScreen && isFirstEntry -> {
                            val isStashed =
                                entry.destinationState == ModalStack.ModalEntryState.STASHED

                            MainScreenDecorator(
                                content = content,
                                isMainScreen = true,
                                isStashed = isStashed,
                                entry = entry,
                                onDismiss = {
                                    backstackPop(true, false, entry)
                                },
                                isInBackStack = false
                            )
                        }

                        // the child node hosts its own modal stack
                        affectedScreen is NavigationNode<*> &&
                                affectedScreen.stack is ModalStack<*> &&
                                parentNav?.stack !is BackStack<*> -> {
                            // A STASHED destination state tells the decorator that this entry is
                            // being moved out of view rather than shown.
                            val isStashed =
                                entry.destinationState == ModalStack.ModalEntryState.STASHED

                            MainScreenDecorator(
                                content = content,
                                isStashed = isStashed,
                                entry = entry,
                                onDismiss = {
                                    backstackPop(true, false, entry)
                                },
                                isInBackStack = false
                            )
                        }

                        // When the parent uses a BackStack, the bottom entry is drawn as an
                        // ordinary main screen inside that back stack, with no stashed flag.
                        parentNav?.stack is BackStack<*> &&
                                isFirstEntry -> {
                            MainScreenDecorator(
                                content = content,
                                entry = entry,
                                onDismiss = {
                                    backstackPop(true, false, entry)
                                },
                                isInBackStack = true
                            )
                        }

                        else -> {
                            // Entries own their own dismissal when the parent navigates with a
                            // BackStack.
                            val isSelfOwner = parentNav?.stack is BackStack<*>
                            // The background is drawn under the bottom entry when the parent is
                            // root, or under the second entry when this node is root. For visible
                            // [A, B] with this node as root, only B gets it.
                            val showBackground =
                                (parentNav != null && parentNav.isRoot && isFirstEntry) ||
                                        (isRoot && isSecondEntry)
                            val animationBlock =
                                firstEntryIsMainScreen && screenState.visible.indexOf(entry) > 2

                            // The decorator reports hasNext and dismissChildren; both are
                            // forwarded, but backstackPop ignores dismissChildren.
                            ModalDecorator(
                                entry,
                                content,
                                { hasNext, dismissChildren ->
                                    backstackPop(hasNext, dismissChildren, entry)
                                },
                                showBackground,
                                animationBlock,
                                modifier,
                                isSelfOwner,
                                nonDismissible,
                                rendersFitHeightSize
                            )
                        }
                    }
                }
            }

        val density = LocalDensity.current
        // Measured pixel size of the Box, set in onSizeChanged below; it is 0 x 0 until the first
        // layout.
        var size by remember { mutableStateOf(IntSize(0, 0)) }
        // Recomputed whenever size changes. For example, 1080 x 1920 px at density 3 gives 360 x
        // 640 dp.
        val maxSize by remember(size) {
            derivedStateOf {
                with(density) {
                    size.toSize().toDpSize()
                }
            }
        }

        // Null until the stack emits its first state; while it is null the Box renders no entries.
        val screenState by modalStack.screenState.subscribeAsState(null)

        // pad for the status bar when the top entry is shown full screen
        val lastKey = screenState?.visible?.lastOrNull()?.key
        // False when nothing is visible or the top entry's child has not been created, so padding
        // is applied only when a full-screen node is on top.
        val showingStatusBar = lastKey?.let { getChild(it) }?.let { isFullScreen(it) } ?: false

        Box(
            modifier = modifier
                .then(
                    if (showingStatusBar) {
                        defaultModifier.windowInsetsPadding(
                            WindowInsets.statusBarsIgnoringVisibility
                        )
                    } else {
                        defaultModifier
                    }
                )
                .onSizeChanged {
                    // Every size change feeds maxSize, which entries read when their
                    // TransitionState is first created.
                    size = it
                }
        ) {
            val state = screenState
            if (state != null) {
                // key ties each entry's remembered state to its id, so adding or removing an entry
                // does not shift state between neighbours.
                state.visible.forEach { entry ->
                    key(entry.key.id) {
                        val targetNode = getChild(entry.key)
                        val targetRequestsFullHeight =
                            targetNode?.let {
                                isFitHeightSize(it)
                            } ?: false
                        // Index of the entry after this one. For visible [A, B], A gets 1, which
                        // is below the size of 2, so B's node decides A's transition. B gets 2, so
                        // its own fit-height flag decides.
                        val targetIdx = state.visible.indexOf(entry) + 1

                        // the next entry decides the transition, this one only when it is the last
                        val transitionHandler: TransitionHandler<ModalStack.ModalEntryState> =
                            if (state.visible.size > targetIdx) {
                                val targetNode1 = getChild(state.visible[targetIdx].key)

                                // A fit-height node stacked above makes the entry underneath
                                // animate with AnimatedTransition as well.
                                if (targetNode1 != null && isFitHeightSize(targetNode1)) {
                                    AnimatedTransition()
                                } else {
                                    handler
                                }
                            } else if (targetRequestsFullHeight) {
                                AnimatedTransition()
                            } else {
                                handler
                            }

                        // Read into a local so the TransitionState below captures the size at the
                        // time that state is created.
                        val currentMaxSize = maxSize

                        // The child is looked up or created once per entry id and reused across
                        // recompositions.
                        val node = remember(entry.key.id) { getOrCreateChild(entry.key) }

                        // Rebuilt only when the entry value changes; later size changes do not
                        // update an existing state.
                        val t = remember(key1 = entry) {
                            TransitionState<ModalStack.ModalEntryState>(
                                currentMaxSize,
                                entry.sourceState,
                                entry.destinationState,
                            )
                        }

                        // The handler's modifier applies the animation to the decorated content.
                        // When the animation finishes, the entry's id is reported back to the
                        // stack.
                        entryContent(
                            entry,
                            state,
                            transitionHandler.handle(
                                transitionState = t,
                                onTransitionFinished = {
                                    stack.onTransitionFinished(entry.key.id)
                                },
                            ).transitionModifier,
                            {
                                node.Compose()
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Each child's callbacks push the next target onto this node's modal stack; the detail's self-dismissal pops it.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode =
        when (target) {
            is Target.Collection -> CollectionNode(context) { id ->
                modalStack.push(Target.Watchlist(id))
            }
            is Target.Watchlist -> DetailNode(
                context = context,
                id = target.id,
                onSelfDismiss = {
                    modalStack.pop()
                },
                onInstrumentSelected = {
                    modalStack.push(Target.Instrument(it))
                }
            )
            // Invest and Instrument screens come from other modules' factories, so they need the
            // injected fields.
            Target.Invest -> browseNodeFactory.create(context)
            is Target.Instrument -> instrumentNodeFactory.create(context, target.id)
        }

    sealed class Target : Parcelable {
        @Parcelize
        object Collection : Target()

        @Parcelize
        data class Watchlist(val id: String) : Target()

        @Parcelize
        data class Instrument(val id: String) : Target()

        @Parcelize
        object Invest : Target()
    }
}
