/*
 * Runs the Analytics flow as a modal stack: resolve turns each Target into a child node, and View
 * draws every visible stack entry inside a decorator and transition chosen from its position, its
 * parent's stack type and the size of the next entry. The main analytics screen pushes a new
 * Target whenever a category is picked, routing to the savings vault, the CFD list or a typed
 * instrument list. Injection in onCreate has to run before any resolve, because resolve reads the
 * lateinit factories. The container's measured size is converted to dp and captured in each
 * entry's TransitionState.
 */
package de.lanrovo.analytics.v2.navigation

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

import de.lanrovo.analytics.v2.di.AnalyticsDi.AnalyticsComponent
import de.lanrovo.analytics.v2.domain.model.AnalyticsAsset.AnalyticsCategory
import de.lanrovo.analytics.v2.presentation.AnalyticsNode
import de.lanrovo.common.feature.instrument.domain.model.InstrumentType
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.filterinstruments.navigation.FilterInstrumentListsArgs
import de.lanrovo.instrument.navigation.InstrumentMode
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

import de.lanrovo.instrumentlist.navigation.FilterInstrumentsNodeFactory
import de.lanrovo.savingsvault.publicapi.navigation.SavingsVaultNodeFactory

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

import javax.inject.Inject

/**
 * Root node for Analytics V2 flow.
 *
 * Modal stack with:
 * - Main analytics screen (base)
 * - Instrument lists and the savings vault (pushed over main)
 */
class AnalyticsRootNode
    /**
     * The same modalStack is handed to NavigationNode and kept as a field, so pushes from resolve
     * and the screenState read in View act on the stack this node navigates.
     */
    constructor(
        context: NodeContext,
        private val modalStack: ModalStack<Target>,
    ) : NavigationNode<AnalyticsRootNode.Target>(context, modalStack) {
        // Set by inject in onCreate; resolve uses it for both InstrumentList and
        // CFDInstrumentList, and reading it earlier throws UninitializedPropertyAccessException.
        @Inject
        lateinit var instrumentListNodeFactory: FilterInstrumentsNodeFactory

        // Set by inject in onCreate and used only when resolving SavingsVault.
        @Inject
        lateinit var savingsVaultNodeFactory: SavingsVaultNodeFactory

        // Every destination of this stack; @Parcelize makes each one Parcelable so stack entries
        // holding them can be written to a Parcel.
        sealed class Target : Parcelable {
            @Parcelize
            data object MainScreen : Target()

            /**
             * Equal type and mode give equal targets, since this is a data class; pushes from the
             * main screen always use InstrumentMode.Default.
             */
            @Parcelize
            data class InstrumentList(val instrumentType: InstrumentType, val instrumentMode: InstrumentMode) : Target()

            @Parcelize
            data object CFDInstrumentList : Target()

            @Parcelize
            data object SavingsVault : Target()
        }

        override fun onCreate() {
            // single() throws when zero or more than one AnalyticsComponent is registered, so
            // exactly one must be present before this node is created.
            AppDiHolder.components.filterIsInstance<AnalyticsComponent>().single()
                .analyticsComponentFactory
                .create(this).inject(this)
            // Injection comes first so the factory fields are set before the base class continues
            // its creation steps.
            super.onCreate()
        }

        @OptIn(ExperimentalLayoutApi::class)
        @Composable
        override fun View(modifier: Modifier) {
            // Base size for the root Box; status bar padding is added on top of it when the top
            // entry is full screen.
            val defaultModifier = Modifier.fillMaxSize()
            // The first entry gets no separate main screen decoration.
            val withMainScreen = false
            // Default handler shared by every entry whose own or next entry is not fit-height.
            val transitionHandler = rememberModalTransitionHandler()
            val coroutineScope = rememberCoroutineScope()

            // Notifies a dismissable child and, if requested, pops its entry from the modal stack.
            val dismissEntry: (Boolean, Boolean, NavElement<Target, ModalStack.ModalEntryState>) -> Unit =
                remember(modalStack) {
                    { pop, _, entry ->
                        coroutineScope.launch {
                            // getChild can return null, in which case only the pop below can
                            // happen.
                            val child = getChild(entry.key)
                            if (child is DismissablePlugin) {
                                child.onDismiss()
                            }
                            // The second Boolean passed by decorators is ignored here; only pop
                            // decides whether the entry leaves the stack.
                            if (pop) {
                                @Suppress("UNCHECKED_CAST")
                                (stack as ModalStack<Target>).modalPop(entry)
                            }
                        }
                    }
                }

            val renderModalEntry: @Composable (
                NavElement<Target, ModalStack.ModalEntryState>,
                NavStack.ScreenState<Target, ModalStack.ModalEntryState>,
                Modifier,
                @Composable () -> Unit,
            ) -> Unit = remember(modalStack) {
                // Chooses one decorator per entry from its index in the visible list, its child's
                // stack type and its parent's stack type; the checks run top to bottom and the
                // first match wins.
                @Composable { modalEntry, screenState, entryModifier, content ->
                    val child = getChild(modalEntry.key)
                    // A missing child or config counts as dismissible and not fit-height.
                    val nonDismissible = child?.modalNodeConfig?.isNonDismissible ?: false
                    val isFitHeight = child?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize
                    val entryChild = getChild(modalEntry.key)
                    val parentNode = parent
                    // indexOf gives -1 for an entry absent from visible; for visible [Main, List],
                    // List has index 1 and so isSecond is true.
                    val index = screenState.visible.indexOf(modalEntry)
                    val isFirst = index == 0
                    val isSecond = index == 1
                    if (withMainScreen && isFirst) {
                        val isStashed = modalEntry.destinationState == ModalStack.ModalEntryState.STASHED
                        MainScreenDecorator(
                            content,
                            true,
                            isStashed,
                            modalEntry,
                            remember(dismissEntry, modalEntry) { { dismissEntry(true, false, modalEntry) } },
                            false,
                        )
                    } else if (entryChild is NavigationNode<*> &&
                        entryChild.stack is ModalStack<*> &&
                        parentNode?.stack !is BackStack<*>
                    ) {
                        // Reached by a child that itself navigates with a ModalStack while the
                        // parent is not a BackStack; it gets main-screen decoration instead of a
                        // modal sheet.
                        val isStashed = modalEntry.destinationState == ModalStack.ModalEntryState.STASHED
                        MainScreenDecorator(
                            content,
                            isStashed = isStashed,
                            entry = modalEntry,
                            onDismiss = remember(dismissEntry, modalEntry) { { dismissEntry(true, false, modalEntry) } },
                            isInBackStack = false,
                        )
                    } else if (parentNode?.stack is BackStack<*> && isFirst) {
                        // The first entry under a BackStack parent is drawn as an in-back-stack
                        // main screen.
                        MainScreenDecorator(
                            content,
                            entry = modalEntry,
                            onDismiss = remember(dismissEntry, modalEntry) { { dismissEntry(true, false, modalEntry) } },
                            isInBackStack = true,
                        )
                    } else {
                        val parentIsBackStack = parentNode?.stack is BackStack<*>
                        // && binds tighter than ||: true when the parent is the root and this is
                        // the first entry, or this node is the root and the entry is second; for a
                        // root node with visible [Main, List], List yields true.
                        val isOverRoot = parentNode != null && parentNode.isRoot && isFirst || isRoot && isSecond
                        val isStacked = withMainScreen && screenState.visible.indexOf(modalEntry) > 2
                        val onDismiss = remember(dismissEntry, modalEntry) {
                            { pop: Boolean, other: Boolean -> dismissEntry(pop, other, modalEntry) }
                        }
                        // Only this branch receives entryModifier, so only modal sheets get the
                        // transition modifier applied.
                        ModalDecorator(
                            modalEntry,
                            content,
                            onDismiss,
                            isOverRoot,
                            isStacked,
                            entryModifier,
                            parentIsBackStack,
                            nonDismissible,
                            isFitHeight,
                        )
                    }
                }
            }

            val density = LocalDensity.current
            // Starts at 0x0 and stays there until the first layout pass reports the Box size.
            var containerSize by remember { mutableStateOf(IntSize(0, 0)) }

            // Re-keyed on containerSize so a new size yields a new dp value, converted with the
            // density read from the composition.
            val containerSizeDp by remember(containerSize) {
                derivedStateOf {
                    with(density) {
                        containerSize.toSize().toDpSize()
                    }
                }
            }
            // Null until the stack emits; while null, the Box draws no entries.
            val screenState by modalStack.screenState.subscribeAsState(null)
            // Only the top visible entry decides; if its child is full screen, the whole container
            // gets status bar padding.
            val mainScreenStretches =
                screenState?.visible?.lastOrNull()?.key?.let { getChild(it)?.isFullScreen } ?: false

            val mainScreenModifier = if (mainScreenStretches) {
                defaultModifier.windowInsetsPadding(
                    WindowInsets.statusBarsIgnoringVisibility,
                )
            } else {
                defaultModifier
            }

            Box(
                modifier = Modifier
                    .then(mainScreenModifier)
                    .onSizeChanged {
                        // Writing this state invalidates containerSizeDp and recomposes with the
                        // new size.
                        containerSize = it
                    },
            ) {
                screenState?.let { presentation ->
                    presentation.visible.forEach { entry ->
                        key(entry.key.id) {
                            val child = getChild(entry.key)
                            val index = presentation.visible.indexOf(entry)
                            val nextIndex = index + 1

                            // The entry above decides the transition; the top entry decides its own.
                            val entryTransitionHandler: TransitionHandler<ModalStack.ModalEntryState> = run {
                                // The entry above decides: for visible [Main, Sheet] with a
                                // fit-height Sheet, Main gets AnimatedTransition, and Sheet, being
                                // on top, uses its own size; a missing next child falls back to
                                // the shared handler.
                                var fitHeight = child?.isFitHeightSize ?: false
                                if (presentation.visible.size > nextIndex) {
                                    val nextChild = getChild(presentation.visible[nextIndex].key)
                                        ?: return@run transitionHandler
                                    fitHeight = nextChild.isFitHeightSize
                                }
                                if (fitHeight) {
                                    AnimatedTransition()
                                } else {
                                    transitionHandler
                                }
                            }

                            val currentSizeDp = containerSizeDp
                            // Remembered per id so getOrCreateChild runs once per entry id while
                            // it stays composed.
                            val node = remember(entry.key.id) {
                                getOrCreateChild(entry.key)
                            }
                            // Rebuilt only when entry changes, so the dp size captured here does
                            // not follow later container resizes of the same entry.
                            val transitionState = remember(entry) {
                                TransitionState(
                                    currentSizeDp,
                                    entry.sourceState,
                                    entry.destinationState,
                                )
                            }
                            // When the transition ends the stack is told which id finished,
                            // letting it settle that entry's state.
                            val ts = entryTransitionHandler.handle(transitionState) {
                                stack.onTransitionFinished(entry.key.id)
                            }

                            // The transition modifier travels as entryModifier, and the child
                            // node's own UI is drawn as the decorator's content.
                            renderModalEntry(
                                entry,
                                presentation,
                                ts.transitionModifier,
                            ) {
                                node.Compose()
                            }
                        }
                    }
                }
            }
        }

        // CFD and SAVINGS_VAULT throw here; the main screen callback routes them to their own
        // targets first, so it never passes them in.
        private fun toInstrumentType(category: AnalyticsCategory): InstrumentType {
            return when (category) {
                AnalyticsCategory.STOCKS -> InstrumentType.STOCK
                AnalyticsCategory.ETFS -> InstrumentType.FUND
                AnalyticsCategory.CRYPTO -> InstrumentType.CRYPTO
                AnalyticsCategory.DERIVATIVES -> InstrumentType.DERIVATIVE
                AnalyticsCategory.BONDS -> InstrumentType.BOND
                AnalyticsCategory.PRIVATE_MARKETS -> InstrumentType.PRIVATE_MARKETS
                AnalyticsCategory.CFD,
                AnalyticsCategory.SAVINGS_VAULT,
                -> throw IllegalArgumentException("$category category type is not supported")
            }
        }

        override fun resolve(target: Target, context: NodeContext): NavNode {
            return when (target) {
                // Every category selection on the main screen pushes a new target on top of it;
                // for example ETFS becomes InstrumentList(FUND, Default).
                Target.MainScreen ->
                    AnalyticsNode(context) { metadata ->
                        modalStack.push(
                            if (metadata.type == AnalyticsCategory.SAVINGS_VAULT) {
                                Target.SavingsVault
                            } else if (metadata.type == AnalyticsCategory.CFD) {
                                Target.CFDInstrumentList
                            } else {
                                Target.InstrumentList(
                                    instrumentType = toInstrumentType(metadata.type),
                                    instrumentMode = InstrumentMode.Default,
                                )
                            },
                        )
                    }

                is Target.InstrumentList ->
                    instrumentListNodeFactory.create(
                        modalContext = context,
                        FilterInstrumentListsArgs(
                            instrumentType = target.instrumentType,
                        ),
                    )

                // A null instrumentType together with supportCfds selects the CFD list
                // instead of a single instrument type.
                Target.CFDInstrumentList ->
                    instrumentListNodeFactory.create(
                        modalContext = context,
                        FilterInstrumentListsArgs(
                            instrumentType = null,
                            supportCfds = true,
                        ),
                    )

                // The savings vault node gets this stack's context as its modal context.
                Target.SavingsVault -> {
                    savingsVaultNodeFactory.create(modalContext = context)
                }
            }
        }
    }
