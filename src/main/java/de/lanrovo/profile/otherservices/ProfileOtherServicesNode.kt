/*
 * Runs the profile "other services" flow as a navigation node over a back stack of four parcelable
 * targets. resolve turns each target into a child node: the main screen's actions push the other
 * three targets, and each of those children pops the stack to go back. View watches the stack's
 * screen state, measures its own container, and draws every visible entry. Each entry gets a
 * transition chosen from its fit-height neighbour, and the stack is told when that transition
 * finishes.
 */
package de.lanrovo.profile.otherservices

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
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.profile.otherservices.presentation.accounttermination.ProfileAccountTerminationRootNode
import de.lanrovo.profile.otherservices.presentation.entershareregister.EnterShareRegisterNode
import de.lanrovo.profile.otherservices.presentation.main.OtherServicesAction
import de.lanrovo.profile.otherservices.presentation.main.OtherServicesNode
import de.lanrovo.profile.otherservices.presentation.transfersecurities.TransferSecuritiesNode

import kotlinx.parcelize.Parcelize

private typealias Target = ProfileOtherServicesNode.Target

/**
 * The same back stack is kept here for push and pop in the child callbacks and is also given to
 * the superclass as stack, whose onTransitionFinished View calls.
 */
internal class ProfileOtherServicesNode(
    context: NodeContext,
    private val backStack: BackStack<Target>,
) : NavigationNode<Target>(
    context = context,
    stack = backStack
) {
    sealed class Target : Parcelable {
        @Parcelize
        data object TransferSecurities : Target()

        @Parcelize
        data object EnterShareRegister : Target()

        @Parcelize
        data object OtherServicesScreen : Target()

        @Parcelize
        data object TerminateAccount : Target()
    }

    /**
     * The when covers every subclass of the sealed Target, so adding a target forces a new branch
     * here. Every child other than the main screen gets a way to pop the stack, which reveals the
     * entry below it, usually OtherServicesScreen.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode = when (target) {
        is Target.TransferSecurities -> TransferSecuritiesNode(
            context = context,
            popBackStack = backStack::pop
        )
        is Target.EnterShareRegister -> EnterShareRegisterNode(
            context = context,
            popBackStack = backStack::pop
        )
        is Target.TerminateAccount -> ProfileAccountTerminationRootNode(
            context = context,
            showBackButton = true,
            back = { backStack.pop() },
        )
        is Target.OtherServicesScreen -> OtherServicesNode(
            context = context
        ) { action ->
            when (action) {
                // Each action pushes one target on top of the main screen, and that target's node
                // then pops itself to return.
                OtherServicesAction.TRANSFER_SECURITIES -> backStack.push(Target.TransferSecurities)
                OtherServicesAction.ENTER_SHARE_REGISTER -> backStack.push(Target.EnterShareRegister)
                OtherServicesAction.CLOSE_ACCOUNT -> backStack.push(Target.TerminateAccount)
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        // Used for every entry whose next entry, or the entry itself when it is last, is not
        // fit-height.
        val defaultTransition = rememberBackstackSlider()
        val density = LocalDensity.current
        // Stays 0×0 until the first onSizeChanged, so transition states made on the first frame
        // see a zero size.
        var containerSize by remember { mutableStateOf(IntSize(0, 0)) }
        // Recomputed only when containerSize changes; for example 1080×2400 px at density 2.625
        // gives about 411×914 dp.
        val maxSize by remember(containerSize) {
            derivedStateOf { with(density) { containerSize.toSize().toDpSize() } }
        }
        // Starts as null, so nothing is drawn and isFullScreen is false until the stack first
        // emits.
        val screenState by backStack.screenState.subscribeAsState(null)
        // Only the top-most visible child decides whether the status bar area is padded
        val isFullScreen = screenState?.visible?.lastOrNull()?.key
            ?.let { topKey -> getChild(topKey)?.isFullScreen() } ?: false
        // When full screen, the box is inset by the status bar height instead of filling the size.
        // onSizeChanged then records the measured size for the transitions.
        Box(
            modifier = modifier
                .then(
                    if (isFullScreen) {
                        Modifier.windowInsetsPadding(
                            // space occupied by the status bar
                            WindowInsets.statusBarsIgnoringVisibility,
                        )
                    } else Modifier.fillMaxSize()
                )
                .onSizeChanged { containerSize = it }
        ) {

            // Entries are composed in stack order, so inside the Box later entries are drawn over
            // earlier ones.
            screenState?.visible?.let { navStack ->
                navStack.forEach { element ->
                    key(element.key.id) {
                        // Only used when this entry is the last visible one.
                        val defaultAnimation =
                            getChild(element.key)?.isFitHeightSize() ?: false
                        // The following element, when present, decides the transition instead of this one
                        val transitionHandler = navStack.indexOf(element).let { index ->
                            val goingToFitHeight = if (navStack.size > index + 1) {
                                // With visible [A, B] and B fit-height, A gets AnimatedTransition
                                // because of B. B then decides from its own flag.
                                getChild(navStack[index + 1].key)?.isFitHeightSize() ?: false
                            } else {
                                defaultAnimation
                            }
                            if (goingToFitHeight) {
                                AnimatedTransition()
                            } else {
                                defaultTransition
                            }
                        }
                        // Captured once per element by the remember below, so resizes after an
                        // element appears do not change its TransitionState.
                        val boxSize = maxSize
                        // Keyed by id, so recompositions reuse the same child node.
                        val navNode = remember(element.key.id) { getOrCreateChild(element.key) }
                        val transitionState = remember(element) {
                            TransitionState(
                                size = boxSize,
                                sourceState = element.sourceState,
                                destinationState = element.destinationState,
                            )
                        }
                        // The callback reports this entry's id to the stack once its transition
                        // ends.
                        val transition =
                            transitionHandler.handle(transitionState) {
                                stack.onTransitionFinished(element.key.id)
                            }
                        // Wraps the child's content so the transition modifier moves or fades it
                        // as one unit.
                        Box(
                            modifier = Modifier
                                .then(transition.transitionModifier)
                        ) {
                            navNode.Compose()
                        }
                    }
                }
            }
        }
    }
}
