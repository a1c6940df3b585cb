/*
 * Hosts a two-screen document flow on a back stack: it starts on the document navigation screen,
 * pushes the general documents screen when that screen emits the open event, and pops when the
 * general documents screen invokes its callback. View subscribes to the back stack's screen state
 * and renders each visible element in its own keyed Box. For each element it picks either a
 * fit-height transition or a remembered slider, depending on the element after it. The container's
 * measured size is converted to dp and fed into each transition descriptor, and onCreate injects
 * dependencies before the superclass creation runs.
 */
package de.lanrovo.profile.documents.presentation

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

import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.NavKey
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.transition.FitHeightTransitionHandler
import de.lanrovo.navigation.transition.TransitionDescriptor
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.profile.documents.di.DocumentComponent
import de.lanrovo.profile.documents.presentation.general.GeneralDocumentsNode
import de.lanrovo.profile.documents.presentation.main.DocumentNavigationEvent
import de.lanrovo.profile.documents.presentation.main.DocumentNavigationNode

import kotlinx.parcelize.Parcelize
import de.lanrovo.profile.documents.presentation.ProfileDocumentsRootNode.Target

/**
 * The default back stack starts on DocumentNavigationScreen and is built from the context's saved
 * state; the same instance goes to the superclass and is what resolve pushes and pops.
 */
class ProfileDocumentsRootNode(
    context: NodeContext,
    private val backStack: BackStack<Target> = BackStack(
        initialElement = Target.DocumentNavigationScreen,
        savedState = context.savedState,
    ),
) : NavigationNode<ProfileDocumentsRootNode.Target>(context, backStack) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val elementsModifier = Modifier.fillMaxSize()
        val transitionHandler: TransitionHandler<BackStack.State> = rememberBackstackSlider()
        val density = LocalDensity.current
        // Stays 0x0 until the first onSizeChanged callback, so descriptors created before the
        // first layout carry a zero size.
        var elementsSize by remember { mutableStateOf(IntSize(0, 0)) }
        // Keyed on elementsSize, so the dp conversion is rebuilt whenever the measured pixel size
        // changes.
        val elementsDpSize by remember(elementsSize) {
            derivedStateOf { with(density) { elementsSize.toSize().toDpSize() } }
        }
        // Null until the first emission; while it is null, the Box renders no children.
        val screenState by backStack.screenState.subscribeAsState(null)
        val lastVisibleKey: NavKey? = screenState?.visible?.lastOrNull()?.key
        // Falls back to false when nothing is visible or no child exists yet for the top key.
        val isFullScreen = lastVisibleKey?.let { getChild(it)?.isFullScreen() } ?: false

        Box(
            modifier = Modifier
                // A full-screen top element gets status bar padding instead of the fill-size modifier
                .then(
                    if (isFullScreen) {
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    } else {
                        elementsModifier
                    }
                )
                .onSizeChanged { elementsSize = it },
        ) {
            screenState?.let { state ->
                state.visible.forEach { element ->
                    key(element.key.id) {
                        // The next element decides the transition; the last one decides for itself
                        var isFitHeight = getChild(element.key)?.isFitHeightSize() ?: false
                        // With visible [A, B], A gets nextIndex 1, and since the size of 2 is
                        // greater than 1, B's fit-height flag picks A's handler; B gets nextIndex
                        // 2 and keeps its own flag.
                        val nextIndex = state.visible.indexOf(element) + 1
                        if (state.visible.size > nextIndex) {
                            isFitHeight = getChild(state.visible[nextIndex].key)?.isFitHeightSize() ?: false
                        }
                        val elementTransitionHandler: TransitionHandler<BackStack.State> =
                            if (isFitHeight) FitHeightTransitionHandler() else transitionHandler
                        val dpSize = elementsDpSize
                        // Remembered per key id, so recomposition reuses the node instead of
                        // resolving it again.
                        val node = remember(element.key.id) { getOrCreateChild(element.key) }
                        // Remembered per element, so the descriptor keeps the dp size from when
                        // this element state first composed; later resizes only reach it once the
                        // element changes.
                        val descriptor = remember(element) {
                            TransitionDescriptor(dpSize, element.sourceState, element.destinationState, null)
                        }
                        val transitionModifier = elementTransitionHandler.handle(descriptor) {
                            stack.onTransitionFinished(element.key.id)
                        }.transitionModifier
                        Box(modifier = transitionModifier) {
                            node.Compose()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate() {
        // single() throws if no DocumentComponent.ParentComponent is registered, or if more than
        // one is.
        DiComponentRegistry.components
            .filterIsInstance<DocumentComponent.ParentComponent>()
            .single()
            .documentComponentFactory
            .create()
            .inject(this)
        // Injection runs first so injected members are already set when the superclass creation
        // logic runs.
        super.onCreate()
    }

    override fun resolve(target: Target, context: NodeContext): NavNode = when (target) {
        is Target.DocumentNavigationScreen -> DocumentNavigationNode(context) { event ->
            if (event is DocumentNavigationEvent.OpenGeneralDocuments) {
                // Any other DocumentNavigationEvent is ignored here.
                backStack.push(Target.GeneralDocumentsScreen)
            }
        }

        is Target.GeneralDocumentsScreen -> GeneralDocumentsNode(context) {
            // Returns to DocumentNavigationScreen, which is the only element beneath this one in
            // this flow.
            backStack.pop()
        }
    }

    /**
     * Parcelable so targets can be written to and restored from the saved state the back stack is
     * built from.
     */
    @Parcelize
    sealed class Target : Parcelable {
        data object DocumentNavigationScreen : Target()

        data object GeneralDocumentsScreen : Target()
    }
}
