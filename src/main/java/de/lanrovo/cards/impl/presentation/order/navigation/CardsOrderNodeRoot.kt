/*
 * Hosts the card-ordering flow as a navigation node. It maps each back-stack Target to a child
 * screen node and sends every incoming event to an order controller, which drives the back stack
 * and a modal stack. It draws each visible back-stack entry inside one Box, and each entry gets
 * its own transition. Screen state comes from backStack and supplies the visible entries, which
 * become child nodes that are composed in order. onCreate injects this node from the registered
 * cards DI component before the base class creation runs.
 */
package de.lanrovo.cards.impl.presentation.order.navigation

import android.os.Parcelable

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Box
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

import de.lanrovo.cards.impl.data.cache.CardsOrderFlowStateCache
import de.lanrovo.cards.impl.di.CardsDiModule
import de.lanrovo.cards.impl.presentation.order.confirmpin.ConfirmPinNode
import de.lanrovo.cards.impl.presentation.order.deliveryaddress.DeliveryAddressNode
import de.lanrovo.cards.impl.presentation.order.enterpin.EnterPinNode
import de.lanrovo.cards.impl.presentation.order.finalizeorder.FinalizeOrderNode
import de.lanrovo.cards.impl.presentation.order.selection.CardSelectionNode
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackFader
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NodeRouter
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionState

import kotlinx.parcelize.Parcelize
import de.lanrovo.cards.impl.presentation.order.navigation.CardsOrderNodeRoot.Target

@Suppress("FunctionName", "NonSkippableComposable")
internal class CardsOrderNodeRoot(
    context: NodeContext,
    cardsOrderFlowStateMemoryCache: CardsOrderFlowStateCache,
    private val backStack: BackStack<Target>,
    modalStack: ModalStack<Any>,
    navigateToManagement: () -> Unit,
    finishFlow: () -> Unit,
) : NavigationNode<Target>(context, backStack), NodeRouter {

    /**
     * The controller gets the back stack and modal stack wrapped in one router, together with the
     * flow-state cache and the two exit callbacks. send() passes it every event this node
     * receives.
     */
    private val orderController = CardsOrderController(
        BackStackModalRouter(backStack, modalStack),
        cardsOrderFlowStateMemoryCache,
        navigateToManagement,
        finishFlow,
    )

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val elementsModifier = Modifier.fillMaxSize()
        val defaultTransition = rememberBackstackFader()
        val density = LocalDensity.current

        // size begins at zero and is updated by onSizeChanged on the outer Box. dpSize is
        // recomputed on each change using the current density, so at density 2.0 a 1080x1920 px
        // box gives 540x960 dp.
        var size by remember { mutableStateOf(IntSize(0, 0)) }
        val dpSize by remember(size) {
            derivedStateOf { with(density) { size.toSize().toDpSize() } }
        }
        // Until the back stack emits a state this stays null, and the Box draws no children.
        val screenState by backStack.screenState.subscribeAsState(null)

        // The last visible entry counts as the active screen. When nothing is visible, or the
        // child does not exist yet, full-screen handling stays off.
        val activeKey = screenState?.visible?.lastOrNull()?.key
        val activeChildIsFullScreen = if (activeKey != null) {
            getChild(activeKey)?.isFullScreen() ?: false
        } else {
            false
        }

        // For a full-screen active child, the status-bar inset padding replaces fillMaxSize
        // instead of being added to it. The incoming modifier is kept in both cases.
        Box(
            modifier = modifier
                .then(
                    if (activeChildIsFullScreen) {
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    } else {
                        elementsModifier
                    }
                )
                .onSizeChanged { size = it },
        ) {
            screenState?.let { state ->
                state.visible.forEach { element ->
                    key(element.key.id) {
                        // The element that follows decides whether the fader or the plain transition is used
                        var isFitHeight = getChild(element.key)?.isFitHeightSize() ?: false
                        // With three visible entries, entry 0 takes entry 1's flag and entry 1
                        // takes entry 2's, while the last entry keeps its own flag.
                        val nextIndex = state.visible.indexOf(element) + 1
                        if (state.visible.size > nextIndex) {
                            isFitHeight = getChild(state.visible[nextIndex].key)?.isFitHeightSize() ?: false
                        }
                        // A fit-height result selects AnimatedTransition. Otherwise the fader
                        // remembered for the whole View is used.
                        val transitionHandler = if (isFitHeight) AnimatedTransition() else defaultTransition

                        // The child node is remembered per key id, so recomposition reuses the
                        // same node for an entry instead of fetching it again.
                        val childNode = remember(element.key.id) { getOrCreateChild(element.key) }
                        // The transition state is remembered per element value, so an element with
                        // new source or destination states starts a fresh transition. dpSize is
                        // read only when that state is built.
                        val transitionState = remember(element) {
                            TransitionState(dpSize, element.sourceState, element.destinationState)
                        }
                        // When an entry's transition ends, the stack is told that entry's id
                        // through onTransitionFinished.
                        val transitionModifier = transitionHandler
                            .handle(transitionState) { stack.onTransitionFinished(element.key.id) }
                            .transitionModifier

                        Box(modifier = transitionModifier) {
                            childNode.Compose()
                        }
                    }
                }
            }
        }
    }

    /**
     * single() throws if no CardsComponent is registered, or if more than one is. Injection runs
     * before super.onCreate(), so the base creation step sees this node already injected.
     */
    override fun onCreate() {
        AppDiHolder.DiComponentRegistry
            .components
            .filterIsInstance<CardsDiModule.CardsComponent>()
            .single()
            .cardsComponentFactory
            .create()
            .inject(this)

        super.onCreate()
    }

    override fun send(event: Any) {
        orderController.onEvent(event)
    }

    /**
     * Each Target maps to one child node built with this context and the target's params. The when
     * needs no else because Target is sealed, so any new subtype needs a branch here.
     */
    override fun resolve(
        target: Target,
        context: NodeContext,
    ): NavNode = when (target) {
        is Target.CardSelection -> CardSelectionNode(
            context,
            target.params,
        )

        is Target.ConfirmPin -> ConfirmPinNode(
            context,
            target.params,
        )

        // CreatePin has no params, so EnterPinNode receives only the context.
        Target.CreatePin -> EnterPinNode(context)
        is Target.DeliveryAddress -> DeliveryAddressNode(
            context,
            target.params,
        )

        is Target.FinalizeOrder -> FinalizeOrderNode(
            context,
            target.params,
        )
    }

    sealed interface Target : Parcelable {
        @Parcelize
        data class CardSelection(
            val params: CardsOrderArgs.CardsSelection,
        ) : Target

        @Parcelize
        data class DeliveryAddress(
            val params: CardsOrderArgs.CardsDeliveryAddress,
        ) : Target

        @Parcelize
        data class FinalizeOrder(
            val params: CardsOrderArgs.FinalizeOrder,
        ) : Target

        @Parcelize
        data object CreatePin : Target

        @Parcelize
        data class ConfirmPin(
            val params: CardsOrderArgs.CardsConfirmPin,
        ) : Target
    }
}
