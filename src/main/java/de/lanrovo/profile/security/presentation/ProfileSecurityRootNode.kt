/*
 * Runs a PIN-change flow as a stack of screens. View subscribes to the back stack's screen state
 * and draws every visible entry in one Box, each with a transition chosen from the fit-height
 * flags of its own and the next entry's child. When a transition ends, it calls
 * stack.onTransitionFinished with that entry's id. resolve builds each child node and wires its
 * callbacks to push, pop or replaceRoot, so the flow runs from the main screen to current PIN, new
 * PIN, confirmation, and then back to a fresh main-screen root.
 */
package de.lanrovo.profile.security.presentation

import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.operations.TransitionDirection
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.profile.security.presentation.main.SecurityMainNode
import de.lanrovo.profile.security.presentation.main.SecurityNavigationKey
import de.lanrovo.profile.security.presentation.pin.currentpin.EnterCurrentPinNode
import de.lanrovo.profile.security.presentation.pin.newpin.EnterNewPinArgs
import de.lanrovo.profile.security.presentation.pin.newpin.EnterNewPinNode
import de.lanrovo.profile.security.presentation.pin.newpinconfirm.EnterNewPinConfirmArgs
import de.lanrovo.profile.security.presentation.pin.newpinconfirm.EnterNewPinConfirmNode
import kotlinx.parcelize.Parcelize
import de.lanrovo.profile.security.presentation.ProfileSecurityRootNode.Target

internal class ProfileSecurityRootNode(context: NodeContext, private val backStack: BackStack<Target>) :
    NavigationNode<ProfileSecurityRootNode.Target>(context, backStack) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val styling = rememberBackstackSlider()
        val density = LocalDensity.current
        // Holds the Box's measured pixel size, which stays IntSize.Zero until the first
        // onSizeChanged callback.
        var size = remember { mutableStateOf(IntSize.Zero) }
        // Is re-created whenever the pixel size changes, and converts it to dp with the current
        // density so transitions get a DpSize.
        val containerSize = remember(size.value) {
            derivedStateOf { density.run { size.value.toSize().toDpSize() } }
        }
        val screenState = backStack.screenState.subscribeAsState(null)
        // Only the top visible entry decides this. It falls back to false when there is no state
        // yet, the visible list is empty, or that entry has no child.
        val isFullScreen =
            screenState.value?.visible?.lastOrNull()?.key?.let { getChild(it)?.isFullScreen ?: false } ?: false
        // A full-screen top child gets status-bar padding even while the bars are hidden.
        // Otherwise the container just fills the available space.
        val statusBarModifier =
            if (isFullScreen) Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility) else Modifier.fillMaxSize()
        Box(
            modifier = Modifier
                .then(statusBarModifier)
                .onSizeChanged {
                    size.value = it
                },
            contentAlignment = Alignment.TopStart
        ) {
            screenState.value?.let { state ->
                state.visible.forEach {
                    // Keying by entry id keeps each entry's remembered values tied to that entry
                    // when the visible list changes.
                    key(it.key.id) {
                        var animateHeight = getChild(it.key)?.isFitHeightSize ?: false
                        val visibleIndex = state.visible.indexOf(it)
                        val counts = state.visible.size
                        // The element above decides whether a fit-height transition is used
                        val transitionHandler = run {
                            // With two visible entries, index 0 gives 2 > 1, so the flag of the
                            // child at index 1 is used. The last entry keeps its own flag. If the
                            // child above is missing, the run block returns the slider styling.
                            if (counts > visibleIndex + 1) {
                                animateHeight = getChild(state.visible[visibleIndex + 1].key)?.isFitHeightSize
                                    ?: return@run styling
                            }
                            if (animateHeight) AnimatedTransition() else styling
                        }
                        val containerSize = containerSize.value
                        // Remembered per id, so recomposition reuses the same child node rather
                        // than resolving it again.
                        val childNode = remember(it.key.id) { getOrCreateChild(it.key) }
                        // Remembered per entry object, so the container size is captured when the
                        // entry appears. A later resize does not change this state for the same
                        // entry.
                        val transitionState = remember(it) {
                            TransitionState(
                                containerSize,
                                it.sourceState,
                                it.destinationState
                            )
                        }
                        // Reports the end of this entry's transition back to the stack, using the
                        // entry id.
                        val transition = transitionHandler.handle(transitionState, { _ ->
                            stack.onTransitionFinished(it.key.id)
                        })
                        Box(modifier = transition.transitionModifier, contentAlignment = Alignment.TopStart) {
                            childNode.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each when branch builds one child node and hands it back-stack callbacks. Screens after the
     * first receive their PIN data through the target's args.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode {
        return when (target) {
            is Target.SecurityScreenNode -> SecurityMainNode(context, { navigationKey ->
                when (navigationKey) {
                    // Other navigation keys are ignored here.
                    SecurityNavigationKey.CHANGE_PIN -> backStack.push(Target.EnterCurrentPinScreen)
                    else -> {}
                }
            })
            Target.EnterCurrentPinScreen -> EnterCurrentPinNode(
                context,
                { backStack.push(Target.EnterNewPinScreen(EnterNewPinArgs(it.pin))) },
                backStack::pop
            )
            is Target.EnterNewPinConfirmScreen -> EnterNewPinConfirmNode(context,
                target.args,
                { backStack.replaceRoot(Target.SecurityScreenNode, TransitionDirection.PopDirection) }, backStack::pop)
            is Target.EnterNewPinScreen -> EnterNewPinNode(context,
                target.args, { backStack.push(Target.EnterNewPinConfirmScreen(EnterNewPinConfirmArgs(it.oldPin, it.newPin))) },
                backStack::pop)
        }
    }

    /**
     * Targets are Parcelable, so the args of the new-PIN and confirmation screens must be
     * parcelable as well.
     */
    sealed class Target : Parcelable {
        @Parcelize
        data class EnterNewPinScreen(val args: EnterNewPinArgs)  : Target()

        @Parcelize
        data class EnterNewPinConfirmScreen(val args: EnterNewPinConfirmArgs) : Target()

        @Parcelize
        data object EnterCurrentPinScreen  : Target()

        @Parcelize
        data object SecurityScreenNode : Target()
    }

}
