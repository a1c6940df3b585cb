/*
 * Runs the account termination flow as a back stack of parcelable targets that starts at the
 * status check. resolve turns each target into a child node and maps that child's events to back
 * stack moves (replaceTop, push, pop), to the outer back callback, or to finish. View draws every
 * visible back stack entry inside a transition modifier picked per entry. It measures the
 * container so those transitions get a size in dp, and it gives a full-screen top child status bar
 * padding instead of the full-size container.
 */
package de.lanrovo.profile.otherservices.presentation.accounttermination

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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.profile.otherservices.presentation.accounttermination.reasons.AccountTerminationReasonsEvent
import de.lanrovo.profile.otherservices.presentation.accounttermination.reasons.AccountTerminationReasonsNode
import de.lanrovo.profile.otherservices.presentation.accounttermination.status.AccountTerminationStatusEvent
import de.lanrovo.profile.otherservices.presentation.accounttermination.status.AccountTerminationStatusNode
import de.lanrovo.profile.otherservices.presentation.accounttermination.todo.AccountTerminationStep
import de.lanrovo.profile.otherservices.presentation.accounttermination.todo.AccountTerminationTodoEvent
import de.lanrovo.profile.otherservices.presentation.accounttermination.todo.AccountTerminationTodoNode
import de.lanrovo.profile.otherservices.presentation.accounttermination.todo.AccountTerminationTodoState
import de.lanrovo.profile.otherservices.presentation.closeaccount.CloseAccountNode

import kotlinx.parcelize.Parcelize
import de.lanrovo.profile.otherservices.presentation.accounttermination.ProfileAccountTerminationRootNode.Target

/**
 * The back stack starts at AccountTerminationChangeStatus and is rebuilt from context.savedState;
 * showBackButton and back are only passed through to the child nodes.
 */
class ProfileAccountTerminationRootNode(
        context: NodeContext,
        private val backStack: BackStack<Target> =
                BackStack(Target.AccountTerminationChangeStatus, savedState = context.savedState),
        private val showBackButton: Boolean = false,
        private val back: () -> Unit = {}
) : NavigationNode<ProfileAccountTerminationRootNode.Target>(context, backStack) {

    // Each branch builds a fresh node for its target, and the event lambda given to the child is
    // the only place where that child moves the flow on.
    override fun resolve(target: Target, context: NodeContext): NavNode {
        return when (target) {
            is Target.AccountTerminationChangeStatus ->
                    AccountTerminationStatusNode({ event ->
                        when (event) {
                            // Swaps the status entry for initialization instead of stacking on top
                            // of it.
                            AccountTerminationStatusEvent.StartAccountTermination -> {
                                backStack.replaceTop(Target.AccountTerminationInitialization)
                            }
                            is AccountTerminationStatusEvent.AccountTerminationInprogress -> {
                                // The steps and readyForClosure from the event are stored in the
                                // target itself, so they are saved and restored with the back
                                // stack.
                                backStack.replaceTop(
                                        Target.TerminateAccountTODO(
                                                steps = event.steps,
                                                readyForClosure = event.readyForClosure
                                        )
                                )
                            }
                            // The legacy path also replaces the status entry, here with the older
                            // close-account screen.
                            AccountTerminationStatusEvent.LegacyCloseAccount -> {
                                backStack.replaceTop(Target.TerminateAccountV1)
                            }
                        }
                    }, context)
            is Target.AccountTerminationInitialization ->
                    AccountTerminationInitializationNode(
                            context,
                            showBackButton,
                            back,
                            { 
                                backStack.push(
                                        Target.TerminateAccountTODO(
                                                steps = it.steps,
                                                readyForClosure = it.readyForClosure
                                        )
                                )
                            }
                    )
            is Target.TerminateAccountTODO ->
                    AccountTerminationTodoNode(
                            context,
                            AccountTerminationTodoState(
                                    target.steps,
                                    target.readyForClosure
                            ),
                            showBackButton,
                            { event ->
                                when (event) {
                                    // Back leaves through the outer callback rather than popping
                                    // this node's own back stack.
                                    AccountTerminationTodoEvent.Back -> {
                                        back()
                                    }
                                    AccountTerminationTodoEvent.Reasons -> {
                                        backStack.push(Target.TerminateAccountReasons)
                                    }
                                }
                            }
                    )
            Target.TerminateAccountReasons ->
                    AccountTerminationReasonsNode(context) { event ->
                        when (event) {
                            AccountTerminationReasonsEvent.Back -> backStack.pop()
                            AccountTerminationReasonsEvent.TermiantionInitiated -> finish()
                        }
                    }
            // The legacy screen gets only the outer back callback and sends no events to this back
            // stack.
            Target.TerminateAccountV1 -> CloseAccountNode(context, back)
        }
    }

    // BEGIN COMPOSE

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        // Only applied when the top child is not full-screen.
        val containerModifier = Modifier.fillMaxSize()
        val slider: TransitionHandler<BackStack.State> = rememberBackstackSlider()
        val density = LocalDensity.current
        // Stays 0 by 0 until the first onSizeChanged, so transition states created before the
        // first layout get a zero size.
        var containerSize by remember { mutableStateOf(IntSize(0, 0)) }
        // Rebuilt whenever containerSize changes; for example, 1080 by 1920 px at density 2.625
        // gives about 411.4 by 731.4 dp.
        val containerDpSize by remember(containerSize) {
            derivedStateOf { with(density) { containerSize.toSize().toDpSize() } }
        }
        // While this is null, the Box below draws no children.
        val screenState by backStack.screenState.subscribeAsState(null)
        // The last visible entry counts as the top one; with no visible entries or no state,
        // isFullScreen stays false.
        val topKey = screenState?.visible?.lastOrNull()?.key
        val isFullScreen = if (topKey != null) {
            getChild(topKey)?.isFullScreen() ?: false
        } else {
            false
        }
        // A full-screen top child only gets status bar padding instead of filling the container
        Box(
                modifier = Modifier
                        .then(
                                if (isFullScreen) {
                                    Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                                } else {
                                    containerModifier
                                }
                        )
                        .onSizeChanged { containerSize = it }
        ) {
            screenState?.let { state ->
                for (element in state.visible) {
                    key(element.key.id) {
                        // Starts from the entry's own flag, which only survives for the last entry
                        // in the visible list.
                        var fitHeightSize = getChild(element.key)?.isFitHeightSize() ?: false
                        // indexOf scans the list. With three visible entries, entry 0 takes entry
                        // 1's flag, entry 1 takes entry 2's flag, and entry 2 keeps its own.
                        val nextIndex = state.visible.indexOf(element) + 1
                        // The element above decides whether this one slides or uses the height-fitting transition
                        if (state.visible.size > nextIndex) {
                            fitHeightSize = getChild(state.visible[nextIndex].key)?.isFitHeightSize() ?: false
                        }
                        val handler: TransitionHandler<BackStack.State> =
                                if (fitHeightSize) AnimatedTransition() else slider
                        val dpSize = containerDpSize
                        // Keyed by id, so recomposition reuses the same child node for the same
                        // entry.
                        val childNode = remember(element.key.id) { getOrCreateChild(element.key) }
                        // A new TransitionState is made only when the element changes. The dp size
                        // is captured at that moment and does not follow later resizes of the
                        // container.
                        val transitionState = remember(element) {
                            TransitionState(dpSize, element.sourceState, element.destinationState)
                        }
                        // When the transition ends, the stack is told the finished entry's id.
                        val transitionModifier = handler.handle(transitionState) {
                            stack.onTransitionFinished(element.key.id)
                        }.transitionModifier
                        Box(modifier = transitionModifier) {
                            // Each child draws inside its own transition box, and children are
                            // drawn in visible-list order, so later entries are drawn over earlier
                            // ones.
                            childNode.Compose()
                        }
                    }
                }
            }
        }
    }

    // BEGIN TARGETS

    sealed class Target : Parcelable {
        /**
         * The targets are Parcelable so the back stack can write them into saved state; the object
         * targets carry no data.
         */
        @Parcelize data object AccountTerminationChangeStatus : Target()
        @Parcelize data object AccountTerminationInitialization : Target()
        /**
         * This is the only target that carries data, so two entries with the same steps and
         * readyForClosure are equal.
         */
        @Parcelize
        data class TerminateAccountTODO(
                val steps: List<AccountTerminationStep>,
                val readyForClosure: Boolean
        ) : Target()
        @Parcelize data object TerminateAccountReasons : Target()
        @Parcelize data object TerminateAccountV1 : Target()
    }
}
