/*
 * Runs a two-step PIN flow as a navigation node: the back stack starts at the create step, and
 * that step pushes a confirm step carrying the parameters it produced. RootView subscribes to the
 * back stack's screen state and draws each visible element in its own keyed Box, wrapped in a
 * transition modifier. When an element's transition ends, the node reports that element's id back
 * to the stack. Dependencies are injected from the cards DI component before the base onCreate
 * runs, and the flow ends with a Confirmed or Dismissed result, or finishes with no result when
 * the create step cancels.
 */
package de.lanrovo.cards.impl.presentation.management.settings.setcardpin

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

import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackFader
import de.lanrovo.navigation.core.plugin.DismissablePlugin
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.result.setResult
import de.lanrovo.navigation.transition.AnimatedTransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.cards.impl.di.CardsDiModule

import kotlinx.parcelize.Parcelize

/**
 * Unless a back stack is passed in, one is built here with CreatePin as its first target and with
 * context.savedState, which lets the stack restore its targets; this is why every Target is
 * Parcelable.
 */
class CardsSetPinParentNode(
    context: NodeContext,
    private val backStack: BackStack<Target> = BackStack(
        Target.CreatePin,
        savedState = context.savedState,
    ),
) : NavigationNode<CardsSetPinParentNode.Target>(
        context,
        backStack,
    ),
    DismissablePlugin {
    @Composable
    override fun View(modifier: Modifier) {
        RootView(modifier = Modifier.fillMaxSize())
    }

    @Suppress("LongMethod")
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun RootView(modifier: Modifier) {
        val defaultTransitionHandler = rememberBackstackFader()
        val density = LocalDensity.current
        // rootSize stays 0x0 until the outer Box reports its first measured size, so any
        // transition state created before that gets a zero size.
        var rootSize by remember { mutableStateOf(IntSize(0, 0)) }
        // Converts the pixel size to dp with the current density, for example 1080x2400 px at
        // density 2.75 gives about 392.7x872.7 dp.
        val rootSizeDp by remember(rootSize) {
            derivedStateOf { with(density) { rootSize.toSize().toDpSize() } }
        }
        val elementsState by backStack.screenState.subscribeAsState(null)
        // The last visible element is the topmost screen, and only its fullscreen flag is checked.
        val currentElement = elementsState?.visible?.lastOrNull()?.key
        val renderedFullscreen =
            currentElement?.let { getChild(it)?.isFullScreen } ?: false
        // For a fullscreen top child, the incoming modifier, which carries fillMaxSize from View,
        // is replaced by status-bar inset padding rather than combined with it.
        val magicModifier =
            if (renderedFullscreen) {
                Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
            } else {
                modifier
            }
        Box(
            modifier = Modifier.then(magicModifier).onSizeChanged { rootSize = it },
        ) {
            elementsState?.let { state ->
                state.visible.forEach {
                    // Keying by element id keeps each screen's composition and remembered values
                    // tied to that element while the visible list changes.
                    key(it.key.id) {
                        var isFitHeight = getChild(it.key)?.isFitHeightSize ?: false
                        val index = state.visible.indexOf(it)
                        val count = state.visible.size
                        val nextIndex = index + 1
                        // The next visible element decides the transition; without a child yet the fader is used.
                        val transitionHandlerForElement: TransitionHandler<BackStack.State> =
                            run {
                                // With two visible elements, index 0 has nextIndex 1 and count 2,
                                // so the second child's fit-height flag chooses the handler for
                                // the first element as well; the last element falls back to its
                                // own flag.
                                if (count > nextIndex) {
                                    val nextChild =
                                        getChild(state.visible[nextIndex].key)
                                            ?: return@run defaultTransitionHandler
                                    isFitHeight = nextChild.isFitHeightSize
                                }
                                if (isFitHeight) {
                                    AnimatedTransitionHandler()
                                } else {
                                    defaultTransitionHandler
                                }
                            }
                        // This size enters TransitionState only once per element, because the
                        // remember below is keyed on the element and not on the size.
                        val size = rootSizeDp
                        // Remembering by id means getOrCreateChild runs once per element id while
                        // it stays composed, not on every recomposition.
                        val renderNode =
                            remember(it.key.id) {
                                getOrCreateChild(it.key)
                            }
                        val transitionState =
                            remember(it) {
                                TransitionState(
                                    size,
                                    it.sourceState,
                                    it.destinationState,
                                )
                            }
                        // The finish callback reports the element's id to the node's stack, so the
                        // stack learns when this element's transition has finished.
                        val transitionModifier =
                            transitionHandlerForElement.handle(transitionState) { _ ->
                                stack.onTransitionFinished(it.key.id)
                            }.transitionModifier
                        val composable: @Composable () -> Unit = { renderNode.Compose() }

                        Box(
                            modifier = transitionModifier,
                        ) {
                            composable()
                        }
                    }
                }
            }
        }
    }

    /**
     * single() throws if no CardsComponent, or more than one, is registered; injection happens
     * before super.onCreate so fields are set before base setup runs.
     */
    override fun onCreate() {
        AppDiHolder.components.filterIsInstance<CardsDiModule.CardsComponent>().single().cardsComponentFactory
            .create()
            .inject(this)
        super.onCreate()
    }

    override fun onDismiss() {
        setResult(ResultValue.Dismissed)
    }

    /**
     * Each target maps to its screen node, and each screen's forward and back actions are supplied
     * here as lambdas.
     */
    override fun resolve(
        target: Target,
        context: NodeContext,
    ): NavNode =
        when (target) {
            is Target.CreatePin ->
                CreatePinNode(
                    context,
                    { params -> backStack.push(Target.ConfirmPin(params)) },
                    { finish() },
                )
            is Target.ConfirmPin ->
                ConfirmPinNode(
                    context,
                    target.params,
                    {
                        // The Confirmed result is set before finish() so it is already in place
                        // when the node closes.
                        setResult(ResultValue.Confirmed)
                        finish()
                    },
                    { backStack.pop() },
                )
        }

    /**
     * Parcelable targets let the back stack write its entries into the saved state and rebuild
     * them later.
     */
    sealed interface Target : Parcelable {
        @Parcelize object CreatePin : Target

        @Parcelize
        data class ConfirmPin(val params: CardsSettingsConfirmPinParams) : Target
    }
}
