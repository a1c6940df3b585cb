/*
 * Runs a login review flow as a navigation node backed by a modal stack with two destinations: a
 * review screen and a report confirmation dialog. View subscribes to the stack's screen state and
 * renders every visible entry, keyed by id. Each entry gets a decorator chosen from its position
 * and from the node hierarchy, plus a transition that tells the stack when it has finished. The
 * container measures its own size so that each transition starts from the current size in dp.
 * resolve turns targets into child nodes whose callbacks replace the top entry, pop it, or finish
 * this node.
 */
package de.lanrovo.loginreview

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
import de.lanrovo.loginreview.presentation.report.ReportDialogNode
import de.lanrovo.loginreview.presentation.review.ReviewScreenNode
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
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The token goes to both children, and modalStack is both the stack handed to the superclass and
 * the one the children's callbacks change.
 */
class LoginReviewRootNode(
    context: NodeContext,
    private val token: String,
    private val modalStack: ModalStack<Target>,
) : NavigationNode<LoginReviewRootNode.Target>(context, modalStack) {

    /**
     * Both targets are Parcelize data objects, so stack entries holding them can be written to a
     * Parcel; resolve handles exactly these two.
     */
    sealed class Target : Parcelable {
        @Parcelize
        data object MainScreen : Target()

        @Parcelize
        data object AffirmationDialog : Target()
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        // onSizeChanged on the container sets this value, and it starts at Zero, so transitions
        // begin with a zero size until the first layout.
        var size by remember { mutableStateOf(IntSize.Zero) }
        val density = LocalDensity.current
        // This is recomputed only when size changes, using the density read during composition;
        // for example, 1080x1920 px at density 3 gives 360x640 dp.
        val elementsDpSize by remember(size) {
            derivedStateOf { with(density) { size.toSize().toDpSize() } }
        }
        val transitionHandler = rememberModalTransitionHandler()
        val coroutineScope = rememberCoroutineScope()
        val decorateMainScreen = false

        // Notifies the dismissed child and, if requested, pops it from the modal stack
        val dismissModal: (Boolean, Boolean, NavElement<Target, ModalStack.ModalEntryState>) -> Unit =
            remember(modalStack) {
                { shouldPop: Boolean, _: Boolean, entry: NavElement<Target, ModalStack.ModalEntryState> ->
                    coroutineScope.launch {
                        // The work runs in the composition's coroutine scope, and the child's
                        // onDismiss is called before modalPop, so the child is notified while its
                        // entry is still on the stack; the second Boolean is ignored.
                        val child = getChild(entry.key)
                        if (child is DismissablePlugin) {
                            child.onDismiss()
                        }
                        // When shouldPop is false, the child is only notified and the entry stays
                        // visible.
                        if (shouldPop) {
                            (stack as ModalStack<Target>).modalPop(entry)
                        }
                    }
                }
            }

        // This composable lambda is remembered per modalStack and wraps each entry in a decorator;
        // the when branches are checked in order, and the first match wins.
        val navElement = remember(modalStack) {
            @Composable { entry: NavElement<Target, ModalStack.ModalEntryState>,
                          state: NavStack.ScreenState<Target, ModalStack.ModalEntryState>,
                          intermediateModifier: Modifier,
                          content: @Composable () -> Unit ->
                val child = getChild(entry.key)
                // If there is no child or no config, the entry counts as dismissible and not
                // fit-height.
                val isNonDismissible = child?.modalNodeConfig?.isNonDismissible ?: false
                val isFitHeight = child?.modalNodeConfig?.modalNodeSize == ModalNodeSize.FitHeightSize
                val currentEntry = getChild(entry.key)
                val parentNode = parent
                // Index 0 is the first visible entry and index 1 the one after it; these flags
                // drive the branch choice below.
                val currentIndex = state.visible.indexOf(entry)
                val isSecondAboveRoot = currentIndex == 0
                val isWithRoot = currentIndex == 1

                when {
                    decorateMainScreen && isSecondAboveRoot -> {
                        val isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED
                        MainScreenDecorator(
                            content = content,
                            isMainScreen = true,
                            isStashed = isStashed,
                            entry = entry,
                            onDismiss = remember(dismissModal, entry) { { dismissModal(true, false, entry) } },
                            isInBackStack = false,
                        )
                    }

                    // A child that is itself a NavigationNode on a ModalStack gets main-screen
                    // decoration, unless this node's parent sits on a BackStack.
                    currentEntry is NavigationNode<*> &&
                        currentEntry.stack is ModalStack<*> &&
                        parentNode?.stack !is BackStack<*> -> {
                        val isStashed = entry.destinationState == ModalStack.ModalEntryState.STASHED
                        MainScreenDecorator(
                            content = content,
                            isStashed = isStashed,
                            entry = entry,
                            onDismiss = remember(dismissModal, entry) { { dismissModal(true, false, entry) } },
                            isInBackStack = false,
                        )
                    }

                    // Under a BackStack parent, only the first visible entry gets
                    // MainScreenDecorator with isInBackStack; later entries fall through to
                    // ModalDecorator.
                    parentNode?.stack is BackStack<*> && isSecondAboveRoot -> {
                        MainScreenDecorator(
                            content = content,
                            isInBackStack = true,
                            entry = entry,
                            onDismiss = remember(dismissModal, entry) { { dismissModal(true, false, entry) } }
                        )
                    }

                    else -> {
                        val isInsideBS = parentNode?.stack is BackStack<*>
                        // This is true when the parent is root and the entry is first, or when
                        // this node is root and the entry is second; for example, a root node
                        // showing [MainScreen, AffirmationDialog] marks the dialog at index 1.
                        val isSecondModal = (parentNode?.isRoot == true && isSecondAboveRoot)
                            || (isRoot && isWithRoot)
                        val isSheet = decorateMainScreen && state.visible.indexOf(entry) > 2

                        // This is the only branch that passes both dismiss flags through; the
                        // other branches always pop, with the animation flag false.
                        ModalDecorator(
                            modifier = intermediateModifier,
                            content = content,
                            onDismiss = remember(dismissModal, entry) { { shouldPop: Boolean, shouldPlayAnimation: Boolean ->
                                dismissModal(shouldPop, shouldPlayAnimation, entry)
                            } },
                            hasExtraLayer = isSheet,
                            isOverMainScreen = isSecondModal,
                            isInBackStack = isInsideBS,
                            isNonDismissible = isNonDismissible,
                            isFitHeight = isFitHeight,
                            entry = entry
                        )
                    }
                }
            }
        }

        // The state is null until the stack emits, and while it is null the Box draws no entries.
        val snapshotState by subscribeAsState(modalStack.screenState, null)
        val snapshot = snapshotState
        val visibleElement = snapshot?.visible?.lastOrNull()
        val targetNode = visibleElement?.let { getChild(it.key) }
        // Only the last visible entry decides this, and a missing node counts as not full screen;
        // full screen pads for the status bar instead of filling the size.
        val wantsFullScreen = targetNode?.let { isFullScreen(it) } ?: false

        // The measured size feeds the size state, which sets the starting size for entries whose
        // transition state is created afterwards.
        val appliedModifier = Modifier
            .then(
                if (wantsFullScreen) {
                    Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                } else {
                    Modifier.fillMaxSize()
                }
            )
            .onSizeChanged { size = it }

        Box(
            modifier = appliedModifier,
            contentAlignment = Alignment.TopStart
        ) {
            if (snapshot != null) {
                // Keying by entry id keeps each entry's remembered child and transition state
                // attached to it when the list shifts.
                snapshot.visible.forEach { entry ->
                    key(entry.key.id) {
                        val isContent = getChild(entry.key)?.let { isFitHeightSize(it) } ?: false
                        val itemIndex = snapshot.visible.indexOf(entry)
                        // This local size shadows the measured size and is only the count of
                        // visible entries.
                        val size = snapshot.visible.size
                        // With two visible entries, the entry at index 0 gets index 1 as its next
                        // entry, and the entry at index 1 gets null.
                        val wrapperForContent = when {
                            size > itemIndex + 1 -> snapshot.visible[itemIndex + 1]
                            else -> null
                        }
                        // The next element's fit-height sizing decides the transition; without a next element, this one's does
                        val elementTransitionHandler = wrapperForContent?.let { next ->
                            val child = getChild(next.key) ?: return@let transitionHandler
                            // For example, if a fit-height dialog sits above the review screen,
                            // the review screen uses AnimatedTransition; if the next entry's node
                            // is missing, the shared handler is used.
                            if (isFitHeightSize(child)) AnimatedTransition<ModalStack.ModalEntryState>() else transitionHandler
                        } ?: if (isContent) AnimatedTransition<ModalStack.ModalEntryState>() else transitionHandler
                        val currentDpSize = elementsDpSize
                        // The child node is fetched or created once per entry id and reused across
                        // recompositions.
                        val child = remember(entry.key.id) { getOrCreateChild(entry.key) }
                        // The state is rebuilt only when the entry object changes, capturing the
                        // dp size at that moment, so later resizes do not alter a running
                        // transition.
                        val uiState = remember(entry) {
                            TransitionState(currentDpSize, entry.sourceState, entry.destinationState)
                        }
                        // When the transition ends, the stack is told the entry id so it can
                        // settle that entry's state.
                        val elementModifier = elementTransitionHandler.handle(
                            transitionState = uiState,
                            onTransitionFinished = {
                                stack.onTransitionFinished(entry.key.id)
                            }
                        ).transitionModifier
                        navElement(entry, snapshot, elementModifier) {
                            child.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each child gets this node's context and token, and its callbacks change the same modalStack.
     */
    override fun resolve(
        target: Target,
        context: NodeContext
    ): NavNode = when (target) {
        // Reporting replaces the review screen with the dialog instead of stacking on top of it,
        // and approving pops the top entry.
        Target.MainScreen -> ReviewScreenNode(
            context = context,
            token = token,
            onReport = { modalStack.replaceTop(Target.AffirmationDialog) },
            onApprove = modalStack::pop,
        )

        // Confirming puts the review screen back by replacing the dialog, and declining finishes
        // this whole node.
        Target.AffirmationDialog -> ReportDialogNode(
            context = context,
            token = token,
            onPositiveAction = { modalStack.replaceTop(Target.MainScreen) },
            onNegativeAction = ::finish,
        )
    }
}
