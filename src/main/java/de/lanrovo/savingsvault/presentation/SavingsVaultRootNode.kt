/*
 * Runs a savings-vault flow as a navigation node on a modal stack of Target destinations. resolve
 * turns each Target into a child node and gives it callbacks that push, replace or pop targets on
 * that same stack. View subscribes to the stack's screen state and composes every visible entry in
 * order. For each entry it picks a transition from the sizing of the entry above it, then wraps
 * the entry in a main-screen or modal decorator chosen by its position and by the parent's stack
 * type. onCreate must inject the factories before resolve can build the child nodes that use them.
 */
package de.lanrovo.savingsvault.presentation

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

import de.lanrovo.cashbreakdown.navigation.CashBreakdownNodeFactory
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.instrument.navigation.InstrumentFactory
import de.lanrovo.instrument.navigation.InstrumentMode
import de.lanrovo.instrumentcomposition.presentation.InstrumentCompositionNode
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
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.payment.publicapi.v2.addmoney.AddMoneyNodeFactory
import de.lanrovo.savingsvault.di.SavingsVaultRootComponent
import de.lanrovo.savingsvault.navigation.SavingsVaultFlowType
import de.lanrovo.savingsvault.presentation.amount.SavingsVaultAmountFlowEvent
import de.lanrovo.savingsvault.presentation.amount.SavingsVaultAmountFlowNode
import de.lanrovo.savingsvault.presentation.overview.SavingsVaultOverviewNode
import de.lanrovo.savingsvault.presentation.position.SavingsVaultPositionNode
import de.lanrovo.savingsvault.presentation.selector.SavingsVaultSelectorNode
import de.lanrovo.savingsvault.presentation.sell.SavingsVaultSellOverviewNode
import de.lanrovo.savingsvault.presentation.summary.SavingsVaultSummaryNode
import de.lanrovo.savingsvault.presentation.summary.model.SavingsVaultSummaryArgs
import de.lanrovo.savingsvault.publicapi.navigation.SavingsVaultPositionArgs

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The same modalStack is handed to the base class and kept here, so the resolve callbacks and the
 * child nodes given it navigate on the stack this node renders.
 */
class SavingsVaultRootNode(
    context: NodeContext,
    private val modalStack: ModalStack<Target>
) : NavigationNode<SavingsVaultRootNode.Target>(context, modalStack) {

    /**
     * Set in onCreate through the Dagger component; reading it earlier throws
     * UninitializedPropertyAccessException. resolve uses it only for Target.CashBreakdown.
     */
    @Inject
    lateinit var cashBreakdownNodeFactory: CashBreakdownNodeFactory

    /**
     * resolve uses this only for Target.Instrument, always in read-only mode.
     */
    @Inject
    lateinit var instrumentFactory: InstrumentFactory

    /**
     * resolve uses this only for Target.TopUp, passing the required amount and a pop callback.
     */
    @Inject
    lateinit var addMoneyNodeFactory: AddMoneyNodeFactory

    sealed class Target : Parcelable {
        @Parcelize
        data object Selector : Target()

        @Parcelize
        data class Overview(val packageId: String) : Target()

        @Parcelize
        data class Instrument(val instrumentId: String) : Target()

        @Parcelize
        data class OrderAmountFlow(
            val flowType: SavingsVaultFlowType.Buy,
            val event: SavingsVaultAmountFlowEvent
        ) : Target()

        /**
         * The amount still missing, forwarded unchanged to the add-money node.
         */
        @Parcelize
        data class TopUp(val requiredAmount: BigDecimal) : Target()

        @Parcelize
        data class OrderOverview(
            val args: SavingsVaultSummaryArgs
        ) : Target()

        @Parcelize
        data class SavingsVaultPosition(
            val args: SavingsVaultPositionArgs
        ) : Target()

        @Parcelize
        data class SavingsVaultSellOverview(
            val args: SavingsVaultSummaryArgs
        ) : Target()

        @Parcelize
        data object CashBreakdown : Target()

        /**
         * selectedPage is passed straight to InstrumentCompositionNode as the page it opens on.
         */
        @Parcelize
        data class Composition(val instrumentId: String, val selectedPage: Int) : Target()
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val view = modifier.fillMaxSize()
        val isExpandedLayout = false

        val transitionHandler = rememberModalTransitionHandler()
        // Scoped to this composition, so a dismissal launched here is cancelled if the view leaves
        // composition first.
        val coroutineScope = rememberCoroutineScope()

        // Notifies a dismissable child and, when requested, pops the entry from the modal stack
        val onDismiss: (Boolean, Boolean, NavElement<Target, ModalStack.ModalEntryState>) -> Unit =
            remember(modalStack) {
                { shouldPop, _, top ->
                    coroutineScope.launch {
                        // The child is looked up inside the coroutine, so it is the node
                        // registered for the key when the coroutine runs.
                        val child = getChild(top.key)
                        // Only children that implement DismissablePlugin are told about the
                        // dismissal; others are just popped when shouldPop is true.
                        if (child is DismissablePlugin) {
                            child.onDismiss()
                        }
                        // With shouldPop false the child is only notified and the entry stays on
                        // the stack; the second flag is ignored here.
                        if (shouldPop) {
                            // The base-class stack is cast back to ModalStack<Target> to reach
                            // modalPop; the cast is unchecked because the type argument is erased.
                            @Suppress("UNCHECKED_CAST")
                            (stack as ModalStack<Target>).modalPop(top)
                        }
                    }
                }
            }

        // Chooses how one visible entry is decorated. It is remembered per modalStack, so the same
        // lambda is reused across recompositions.
        val fixedContent: @Composable (
            NavElement<Target, ModalStack.ModalEntryState>,
            NavStack.ScreenState<Target, ModalStack.ModalEntryState>,
            Modifier,
            @Composable () -> Unit
        ) -> Unit = remember(modalStack) {
            { top, state, modalModifier, element ->
                val child = getChild(top.key)
                // A missing child or config counts as dismissible.
                val isChildNonDismissible = child?.modalNodeConfig?.isNonDismissible ?: false
                val sizing = child?.modalNodeConfig?.modalNodeSize

                // A missing sizing counts as not fit-height.
                val isHeightSize = sizing == ModalNodeSize.FitHeightSize
                val currentChild = getChild(top.key)
                val parentNode = parent
                // The entry's position among the visible entries, with 0 at the bottom; indexOf
                // returns -1 if the entry is not visible.
                val indexInBackstack = state.visible.indexOf(top)

                val isAfterNavbar = indexInBackstack == 0
                val isAboveNavbar = indexInBackstack == 1

                when {
                    isExpandedLayout && isAfterNavbar -> {
                        val isStashed = top.destinationState == ModalStack.ModalEntryState.STASHED
                        val onUnstash = remember(onDismiss, top) { { onDismiss(true, false, top) } }
                        MainScreenDecorator(element, true, isStashed, top, onUnstash, false)
                    }

                    // A child that runs its own modal stack is shown as a main screen at any
                    // index, unless the parent uses a back stack. A missing parent also matches.
                    // Because when takes the first match, this branch wins over the back-stack one
                    // below.
                    currentChild is NavigationNode<*> &&
                        currentChild.stack is ModalStack<*> &&
                        parentNode?.stack !is BackStack<*> -> {
                        val isStashed = top.destinationState == ModalStack.ModalEntryState.STASHED
                        // Dismissing a stashed main screen always pops it; the lambda is
                        // remembered per entry so the decorator keeps a stable callback.
                        val onStash = remember(onDismiss, top) { { onDismiss(true, false, top) } }
                        MainScreenDecorator(
                            content = element,
                            isStashed = isStashed,
                            entry = top,
                            onDismiss = onStash,
                            isInBackStack = false
                        )
                    }

                    // The bottom entry under a back-stack parent becomes a main screen flagged as
                    // in the back stack, and no stash state is passed.
                    parentNode?.stack is BackStack<*> && isAfterNavbar -> {
                        val onBackTo = remember(onDismiss, top) { { onDismiss(true, false, top) } }
                        MainScreenDecorator(
                            content = element,
                            entry = top,
                            onDismiss = onBackTo,
                            isInBackStack = true
                        )
                    }

                    else -> {
                        val hasBackStackParent = parentNode?.stack is BackStack<*>

                        // && binds tighter than ||. For example, a root node's entry at index 1
                        // gets a back button. So does an index-0 entry whose parent is a root. An
                        // index-0 entry with no parent gets none.
                        val addBackButton = parentNode != null && parentNode.isRoot && isAfterNavbar ||
                            isRoot && isAboveNavbar
                        // True only with the expanded layout and at least three visible entries
                        // below this one, at index 3 or more.
                        val isStacked = isExpandedLayout && state.visible.indexOf(top) > 2

                        // Both flags pass through, so the modal decorator can notify a child
                        // without popping it by sending close as false.
                        val onDismissed = remember(onDismiss, top) {
                            { close: Boolean, ignoreBackstack: Boolean -> onDismiss(close, ignoreBackstack, top) }
                        }
                        ModalDecorator(
                            top,
                            element,
                            onDismissed,
                            addBackButton,
                            isStacked,
                            modalModifier,
                            hasBackStackParent,
                            isChildNonDismissible,
                            isHeightSize
                        )
                    }
                }
            }
        }

        val density = LocalDensity.current
        // Last measured size of the Box in pixels; it starts at 0×0, so entries composed before
        // the first measurement get zero bounds.
        var elements by remember { mutableStateOf(IntSize(0, 0)) }
        // Keyed on elements, so each new size builds a new derivedStateOf that converts pixels to
        // Dp with the current density.
        val bounds by remember(elements) {
            derivedStateOf {
                with(density) {
                    elements.toSize().toDpSize()
                }
            }
        }
        // Null until the stack first emits; until then the Box stays empty.
        val screenState by modalStack.screenState.subscribeAsState(null)

        // The last visible entry is the top one.
        val topKey = screenState?.visible?.lastOrNull()?.key
        // An empty stack, or a key with no child yet, means no full-screen padding.
        val setFullscreen = if (topKey != null) {
            getChild(topKey)?.let { isFullScreen(it) } ?: false
        } else {
            false
        }
        // Only when the top child is full screen is status-bar padding added, even while the bars
        // are hidden.
        val viewForSafeArea = if (setFullscreen) {
            view.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
        } else {
            view
        }

        Box(
            modifier = Modifier
                .then(viewForSafeArea)
                .onSizeChanged { elements = it },
            contentAlignment = Alignment.TopStart
        ) {
            // Entries are emitted bottom to top, so in the Box each later entry draws over the one
            // below it.
            screenState?.let { modalBackstackState ->
                modalBackstackState.visible.forEach { entry ->
                    key(entry.key.id) {
                        val isEntryFitToContent = getChild(entry.key)?.let {
                            isFitHeightSize(it)
                        } ?: false
                        // nextIndex points at the entry directly above; for the top entry it
                        // equals the list size.
                        val index = modalBackstackState.visible.indexOf(entry)
                        val nextIndex = index + 1

                        // The entry above decides the transition; without a node for it the default is used
                        var isFitToHeightTransition = isEntryFitToContent
                        val entryTransitionHandler: TransitionHandler<ModalStack.ModalEntryState> = run {
                            // When an entry sits above, its sizing replaces this entry's own. For
                            // example, a default entry at 0 under a fit-height entry at 1 uses
                            // AnimatedTransition. The top entry falls back to its own sizing.
                            if (modalBackstackState.visible.size > nextIndex) {
                                val nextChild = getChild(modalBackstackState.visible[nextIndex].key)
                                    ?: return@run transitionHandler
                                isFitToHeightTransition = isFitHeightSize(nextChild)
                            }
                            if (isFitToHeightTransition) {
                                AnimatedTransition()
                            } else {
                                transitionHandler
                            }
                        }

                        // Copied so the transition state below captures the bounds at its
                        // creation; later resizes do not change an existing state.
                        val entryBounds = bounds
                        // Created or fetched once per entry id for this composition.
                        val node =
                            remember(entry.key.id) { getOrCreateChild(entry.key) }

                        // Rebuilt whenever the entry changes, for example when its source or
                        // destination state moves on.
                        val transitionState = remember(entry) {
                            TransitionState(
                                entryBounds,
                                entry.sourceState,
                                entry.destinationState
                            )
                        }
                        // When the transition finishes, the stack is told which entry id it was
                        // for.
                        val handle = entryTransitionHandler.handle(transitionState) {
                            stack.onTransitionFinished(entry.key.id)
                        }

                        // The entry gets the handle's modifier through the decorator, and the
                        // child node is composed inside it.
                        fixedContent(
                            entry,
                            modalBackstackState,
                            handle.transitionModifier
                        ) {
                            node.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * single() throws unless exactly one SavingsVaultRootComponent.Holder is registered. Injection
     * runs before super.onCreate so the factories are set first.
     */
    override fun onCreate() {
        val holder =
            AppDiHolder.components.filterIsInstance<SavingsVaultRootComponent.Holder>().single()
        holder.savingsVaultRootComponentFactory.create().inject(this)
        super.onCreate()
    }

    /**
     * Each branch builds a new node for the target; the callbacks capture modalStack and act on it
     * when the child fires them.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode =
        when (target) {
            is Target.Selector -> {
                // The first callback takes a package id and opens its overview; the second takes a
                // savings-vault id and opens its position.
                SavingsVaultSelectorNode(
                    context,
                    { packageId ->
                        modalStack.push(Target.Overview(packageId))
                    },
                    { savingsVaultId ->
                        modalStack.push(
                            Target.SavingsVaultPosition(
                                SavingsVaultPositionArgs(savingsVaultId)
                            )
                        )
                    }
                )
            }

            is Target.Overview -> {
                // The overview gets the stack itself so it can navigate on its own.
                SavingsVaultOverviewNode(context, target.packageId, modalStack)
            }

            is Target.Instrument -> {
                instrumentFactory.create(
                    context,
                    target.instrumentId,
                    InstrumentMode.ReadOnly
                )
            }

            is Target.OrderAmountFlow -> {
                // Each event from the amount flow is turned into a stack operation; the flow type
                // comes from the target, not from the event.
                SavingsVaultAmountFlowNode(
                    target.flowType,
                    context,
                    { event: SavingsVaultAmountFlowEvent ->
                        when (event) {
                            is SavingsVaultAmountFlowEvent.SavingsVaultNextClicked -> {
                                // Next swaps the amount entry on top for the summary instead of
                                // stacking the summary above it, carrying the flow type and the
                                // entered input.
                                modalStack.replaceTop(
                                    Target.OrderOverview(
                                        SavingsVaultSummaryArgs(
                                            target.flowType,
                                            event.input
                                        )
                                    )
                                )
                            }

                            is SavingsVaultAmountFlowEvent.TopUp -> {
                                // Top-up and cash breakdown are pushed above the amount flow,
                                // which stays below them on the stack.
                                modalStack.push(
                                    Target.TopUp(
                                        requiredAmount = event.requiredAmount
                                    )
                                )
                            }

                            SavingsVaultAmountFlowEvent.CashBreakdown -> {
                                modalStack.push(
                                    Target.CashBreakdown
                                )
                            }

                            // The amount step itself: the flow is already there.
                            SavingsVaultAmountFlowEvent.Amount -> Unit
                        }
                    }
                )
            }

            is Target.TopUp -> {
                // Built by the payment factory with the missing amount.
                addMoneyNodeFactory.create(
                    context,
                    target.requiredAmount,
                    {
                        // Pops whatever entry is on top when the add-money node reports
                        // completion.
                        modalStack.pop()
                    }
                )
            }

            is Target.OrderOverview -> {
                // The buy summary, position and sell overview nodes all receive the stack and
                // navigate on it themselves.
                SavingsVaultSummaryNode(context, target.args, modalStack)
            }

            is Target.SavingsVaultPosition -> {
                SavingsVaultPositionNode(context, target.args, modalStack)
            }

            is Target.SavingsVaultSellOverview -> {
                SavingsVaultSellOverviewNode(context, target.args, modalStack)
            }

            Target.CashBreakdown -> {
                // Only the context is passed; the node has no callback into this stack.
                cashBreakdownNodeFactory.create(context)
            }

            is Target.Composition -> {
                // The trailing lambda receives an instrument id and pushes its read-only
                // instrument screen.
                InstrumentCompositionNode(
                    context,
                    target.instrumentId,
                    target.selectedPage
                ) {
                    modalStack.push(Target.Instrument(it))
                }
            }
        }

    /**
     * Any child asking to finish ends this whole node; the node and metadata are not read.
     */
    override fun onChildRequestedFinish(node: NavNode, metadata: Map<String, Any>?) {
        finish()
    }
}
