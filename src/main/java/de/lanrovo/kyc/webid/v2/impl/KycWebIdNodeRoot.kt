/*
 * Runs the WebID identity-check flow as a stack of screens: intro, video call, checking and a web
 * view. resolve turns each back-stack target into a child node and wires that child's callbacks
 * either into push, pop or replaceRoot on the shared back stack, or out to the caller's next and
 * back lambdas. View subscribes to the back stack's screen state and draws every visible element
 * inside one measured box. Each element gets its own transition modifier, and the end of each
 * transition is reported through stack.onTransitionFinished. Fit-height and full-screen children
 * change which transition handler and which padding are used.
 */
package de.lanrovo.kyc.webid.v2.impl

import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.systemBarsPadding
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
import de.lanrovo.coreandroid.ui.toText
import de.lanrovo.kyc.providers.v2.publicapi.domain.KycProviderData
import de.lanrovo.kyc.webid.v2.impl.presentation.call.VideoCallNode
import de.lanrovo.kyc.webid.v2.impl.presentation.checking.CheckingNode
import de.lanrovo.kyc.webid.v2.impl.presentation.intro.IntroNode
import de.lanrovo.kyccommon.publicapi.KycType
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.operations.Direction
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.transition.PlainTransitionHandler
import de.lanrovo.navigation.transition.TransitionDescriptor
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.webview.WebViewNode
import kotlinx.parcelize.Parcelize

/**
 * backStack defaults to a new BackStack seeded with initialTarget and context.savedState; that
 * same instance goes to NavigationNode and is the one resolve pushes to and View observes.
 */
internal class KycWebIdNodeRoot(
    context: NodeContext,
    private val initialTarget: Target,
    private val data: KycProviderData.WebId,
    private val kycType: KycType,
    private val backStack: BackStack<Target> = BackStack(initialTarget, savedState = context.savedState),
    private val next: () -> Unit,
    private val back: () -> Unit,
) : NavigationNode<KycWebIdNodeRoot.Target>(context, backStack) {
    @Parcelize
    sealed class Target : Parcelable {
        data class Intro(val data: KycProviderData.WebId) : Target()
        data class VideoCall(val actionId: String) : Target()
        data object Waiting : Target()
        data class WebView(val url: String) : Target()
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val contentModifier = Modifier.systemBarsPadding().fillMaxSize()
        val defaultTransitionHandler = rememberBackstackSlider()
        val density = LocalDensity.current
        // Starts at 0x0 and only gets a real value after the first onSizeChanged of the outer box.
        var elementsSize by remember { mutableStateOf(IntSize(0, 0)) }
        // Recomputed when elementsSize changes; for example, 1080x1920 px at density 3 becomes
        // 360x640 dp.
        val elementsSizeDp by remember(elementsSize) {
            derivedStateOf { with(density) { elementsSize.toSize().toDpSize() } }
        }
        // Null until the back stack first emits, and in that state nothing is drawn inside the
        // box.
        val screenState by backStack.screenState.subscribeAsState(null)
        val lastVisibleKey = screenState?.visible?.lastOrNull()?.key
        // Only the topmost visible element decides this; it is false when nothing is visible or no
        // child exists for that key.
        val isFullScreen = if (lastVisibleKey != null) getChild(lastVisibleKey)?.isFullScreen() ?: false else false
        // A full-screen top child is only padded for the status bar
        val elementsModifier =
            if (isFullScreen) Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility) else contentModifier

        // The measured size of this box feeds elementsSizeDp, which then becomes part of every
        // transition descriptor.
        Box(modifier = Modifier.then(elementsModifier).onSizeChanged { elementsSize = it }) {
            screenState?.let { state ->
                for (element in state.visible) {
                    // Keying by id keeps each child's composition attached to its element as
                    // entries are added to or removed from the visible list.
                    key(element.key.id) {
                        val isFitHeight = getChild(element.key)?.isFitHeightSize() ?: false
                        // For visible [Intro, VideoCall], Intro gets nextIndex 1 < size 2, so
                        // VideoCall's fit-height flag picks its handler; VideoCall gets nextIndex
                        // 2, so its own flag is used.
                        val nextIndex = state.visible.indexOf(element) + 1
                        // A fit-height element on top (the next one, or this one when it is last) uses the plain handler
                        val transitionHandler: TransitionHandler<BackStack.State> =
                            if (state.visible.size > nextIndex) {
                                val nextChild = getChild(state.visible[nextIndex].key)
                                if (nextChild != null && nextChild.isFitHeightSize()) {
                                    PlainTransitionHandler()
                                } else {
                                    defaultTransitionHandler
                                }
                            } else if (isFitHeight) {
                                PlainTransitionHandler()
                            } else {
                                defaultTransitionHandler
                            }
                        val size = elementsSizeDp
                        // The child node is fetched or created once per key id and then reused
                        // across recompositions.
                        val childNode = remember(element.key.id) { getOrCreateChild(element.key) }
                        // The descriptor keeps the size from when this element last changed, so
                        // later size changes alone do not rebuild it.
                        val descriptor = remember(element) {
                            TransitionDescriptor(size, element.sourceState, element.destinationState)
                        }
                        // The completion lambda reports the element's id when its transition ends.
                        val transitionModifier = transitionHandler.handle(descriptor) {
                            stack.onTransitionFinished(element.key.id)
                        }.transitionModifier
                        Box(modifier = transitionModifier) {
                            childNode.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * Intro's joinCall pushes VideoCall, VideoCall's onStart pushes Waiting, and WebView and
     * VideoCall pop on exit; Intro's exit leaves the whole flow through back.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode =
        when (target) {
            is Target.Intro ->
                IntroNode(
                    context = context,
                    data = target.data,
                    kycType = kycType,
                    joinCall = { actionId -> backStack.push(Target.VideoCall(actionId)) },
                    exitFlow = back,
                )

            is Target.VideoCall ->
                VideoCallNode(
                    context = context,
                    actionId = target.actionId,
                    kycType = kycType,
                    onStart = { backStack.push(Target.Waiting) },
                    onExit = { backStack.pop() },
                )

            is Target.WebView ->
                WebViewNode(context = context, url = target.url.toText(), onExit = { backStack.pop() })

            // onSuccess leaves the flow through next, while onFailure replaces the root with a
            // fresh Intro built from the constructor's data, using the pop direction.
            Target.Waiting ->
                CheckingNode(
                    context = context,
                    kycType = kycType,
                    onSuccess = next,
                    onFailure = { backStack.replaceRoot(target = Target.Intro(data), direction = Direction.PopDirection) },
                )
        }
}
