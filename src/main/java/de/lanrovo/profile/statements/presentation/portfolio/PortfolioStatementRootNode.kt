/*
 * Hosts a back stack of portfolio statement screens and draws every visible entry stacked inside
 * one Box, each with its own transition. The back stack's screen state drives composition, and
 * each entry's child node is created lazily and keyed by entry id. The Box's measured size is
 * turned into the size handed to each transition. Whether the topmost visible child is full screen
 * decides if status bar insets are applied. resolve turns a Target into its child node and passes
 * on the modal and parent callbacks.
 */
package de.lanrovo.profile.statements.presentation.portfolio

import android.os.Parcelable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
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

import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.profile.statements.navigation.StatementsFlowTarget

import kotlinx.parcelize.Parcelize
import de.lanrovo.profile.statements.presentation.portfolio.PortfolioStatementRootNode.Target

/**
 * The default back stack starts at MainScreen and is given the context's saved state;
 * navigateToModal and jumpToParent are only forwarded to the main screen node.
 */
internal class PortfolioStatementRootNode(
    context: NodeContext,
    private val backStack: BackStack<Target> = BackStack(
        initialElement = Target.MainScreen,
        savedState = context.savedState,
    ),
    private val navigateToModal: (StatementsFlowTarget.Modal) -> Unit,
    private val jumpToParent: () -> Unit,
) : NavigationNode<PortfolioStatementRootNode.Target>(context, backStack) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val defaultModifier = Modifier.wrapContentSize()
        val transitionHandler: TransitionHandler<BackStack.State> = rememberBackstackSlider()
        val density = LocalDensity.current
        // Size stays 0x0 until the Box's first onSizeChanged, and containerSize is rebuilt from it
        // in dp, so 1080x1920 px at density 3 becomes 360x640 dp.
        var size by remember { mutableStateOf(IntSize(0, 0)) }
        val containerSize by remember(size) {
            derivedStateOf { with(density) { size.toSize().toDpSize() } }
        }
        val screenState by backStack.screenState.subscribeAsState(null)
        // Only the last visible entry is checked; a null screen state, an empty list or a missing
        // child all give false, which keeps the plain wrap-content modifier.
        val isFullScreen = screenState?.visible?.lastOrNull()?.key
            ?.let { getChild(it)?.isFullScreen() } ?: false

        Box(
            Modifier
                .then(
                    if (isFullScreen)
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    else
                        defaultModifier
                )
                .onSizeChanged { newSize ->
                    size = newSize
                }) {
            // Wrapping each entry in key(entry.key.id) ties its remembered child and transition
            // state to the id rather than to its position in the list.
            screenState?.let { screenState ->
                screenState.visible.forEach { entry ->
                    key(entry.key.id) {
                        // The fit-height transition is chosen from the next visible element,
                        // or from this element when it is the last one.
                        val transition: TransitionHandler<BackStack.State> = run {
                            var fitHeight = getChild(entry.key)?.isFitHeightSize() ?: false
                            // With visible [A, B], A uses B's fit-height flag and B, having no
                            // next entry, keeps its own. A next entry without a child returns the
                            // slider at once.
                            val nextEntry = screenState.visible
                                .getOrNull(screenState.visible.indexOf(entry) + 1)
                            if (nextEntry != null) {
                                fitHeight = getChild(nextEntry.key)?.isFitHeightSize()
                                    ?: return@run transitionHandler
                            }
                            if (fitHeight) {
                                AnimatedTransition()
                            } else {
                                transitionHandler
                            }
                        }
                        // The size is read here but only captured when remember(entry) first
                        // builds a TransitionState. A resize alone does not change the state of an
                        // entry that already exists.
                        val currentSize = containerSize
                        val wrapper = remember(entry.key.id) { getOrCreateChild(entry.key) }

                        // The entry id is reported through stack.onTransitionFinished when the
                        // transition ends, and the returned transitionModifier wraps the child's
                        // content.
                        transition.handle(
                            remember(entry) {
                                TransitionState(
                                    size = currentSize,
                                    sourceState = entry.sourceState,
                                    destinationState = entry.destinationState,
                                )
                            },
                            onTransitionFinished = { stack.onTransitionFinished(entry.key.id) }
                        )
                            .transitionModifier
                            .let { modifier ->
                                Box(modifier) {
                                    wrapper.Compose()
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * The when has no else branch, so every new Target subtype needs its own case here.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode = when (target) {
        Target.MainScreen -> PortfolioStatementMainScreenNode(context, navigateToModal, jumpToParent)
    }

    /**
     * Targets are Parcelable so they can be written into the back stack's saved state.
     */
    sealed class Target : Parcelable {
        @Parcelize
        data object MainScreen : Target()
    }
}
