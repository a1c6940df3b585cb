/*
 * Runs the tax overview flow as a back stack of Target destinations, each turned into a child node
 * that draws inside one container. Every child reports its events to a single coordinator. The
 * coordinator's navigation callbacks are bound to the back stack's pop, push, replaceTop and
 * jumpToRoot, plus the outer onBackPressed, so child events drive all in-flow navigation. View
 * subscribes to the back stack state and chooses the container layout from whether the top child
 * is full screen. It then gives each visible entry a transition chosen by fit-height sizing. send
 * passes events from outside into the same coordinator.
 */
package de.lanrovo.tax.presentation.overview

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
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.domain.TaxResidency
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NodeRouter
import de.lanrovo.navigation.node.result.startForResult
import de.lanrovo.navigation.transition.FitHeightTransitionHandler
import de.lanrovo.navigation.transition.TransitionDescriptor
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.tax.presentation.add.AddTaxArgs
import de.lanrovo.tax.presentation.add.AddTaxContract.AddTaxEvent.AddTaxCancelledEvent
import de.lanrovo.tax.presentation.add.AddTaxContract.AddTaxEvent.AddTaxFinishedEvent
import de.lanrovo.tax.presentation.add.AddTaxContract.AddTaxEvent.AddTaxIdConfirmedEvent
import de.lanrovo.tax.presentation.add.AddTaxIdNode
import de.lanrovo.tax.presentation.add.AddTaxMode
import de.lanrovo.tax.presentation.overview.create.CreateExemptionOrderNode
import de.lanrovo.tax.presentation.overview.create.CreateTaxExemptionOrderArgs
import de.lanrovo.tax.presentation.overview.entry.MainScreenNode
import de.lanrovo.tax.presentation.overview.submit.ExemptionOrderSubmitNode
import de.lanrovo.tax.presentation.overview.submit.TaxExemptionOrderSubmitArgs
import de.lanrovo.tax.presentation.overview.validuntill.ExemptionOrderValidationNode
import de.lanrovo.tax.presentation.overview.validuntill.TaxExemptionOrderValidationArgs
import kotlin.lazy
import kotlinx.parcelize.Parcelize

/**
 * The back stack starts at MainScreen by default and is handed context.savedState, so the flow's
 * targets can be restored from saved state. onBackPressed is the only way out of the flow, because
 * the coordinator uses it for navigateBackToRoot.
 */
internal class TaxOverviewFlowNode(
    val context: NodeContext,
    private val backStack: BackStack<Target> = BackStack(Target.MainScreen, savedState = context.savedState),
    private val onBackPressed: () -> Unit,
) :
    NavigationNode<TaxOverviewFlowNode.Target>(
        context,
        backStack,
    ),
    NodeRouter {

    /**
     * Built lazily on first use. The callbacks are method references to this node's backStack, so
     * whatever the coordinator decides becomes a pop, push, replaceTop or jumpToRoot on the stack
     * that View renders.
     */
    private val coordinator: TaxOverviewCoordinator by lazy {
        TaxOverviewCoordinator(
            navigateBack = backStack::pop,
            navigateTo = backStack::push,
            replace = backStack::replaceTop,
            navigateBackToRoot = onBackPressed,
            jumpToRoot = backStack::jumpToRoot
        )
    }

    /**
     * Targets are Parcelable so the back stack holding them can be saved with the node's state.
     * Data classes compare by their args, so two pushes with equal args give equal targets.
     */
    @Parcelize
    sealed class Target : Parcelable {
        data object MainScreen : Target()

        data class ExemptionOrderScreen(val args: CreateTaxExemptionOrderArgs) : Target()
        data class ExemptionOrderValidationScreen(val args: TaxExemptionOrderValidationArgs) :
            Target()

        data class ExemptionOrderSubmitScreen(val args: TaxExemptionOrderSubmitArgs) : Target()

        /**
         * Carries only region and residency; resolve builds the full AddTaxArgs.Add from them with
         * fixed defaults.
         */
        data class AddTaxIDScreen(
            val region: Region,
            val mainTaxResidency: TaxResidency,
        ) : Target()
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val elementsModifier = Modifier.fillMaxSize()
        val defaultTransitionHandler = rememberBackstackSlider()
        val density = LocalDensity.current
        // Starts at 0x0 until the Box reports its first measured size, so descriptors created
        // before the first layout see a zero size.
        var elementsSize by remember { mutableStateOf(IntSize(0, 0)) }
        // Keyed on elementsSize, so the pixel-to-dp conversion reruns whenever the container's
        // measured size changes.
        val elementsDpSize by remember(elementsSize) {
            derivedStateOf { with(density) { elementsSize.toSize().toDpSize() } }
        }
        // Null until the back stack first emits; while null, the Box renders no children.
        val screenState by backStack.screenState.subscribeAsState(null)
        val topKey = screenState?.visible?.lastOrNull()?.key
        // Only the last visible entry decides the layout. If no child exists yet for that key,
        // getChild yields null and the container falls back to filling the max size.
        val isTopFullScreen = if (topKey != null) {
            getChild(topKey)?.isFullScreen() ?: false
        } else {
            false
        }
        // A full-screen top element only gets the status bar insets as padding instead of filling the max size
        val containerModifier = if (isTopFullScreen) {
            Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
        } else {
            elementsModifier
        }
        Box(
            modifier = Modifier
                .then(containerModifier)
                .onSizeChanged { elementsSize = it }
        ) {
            val state = screenState
            if (state != null) {
                for (element in state.visible) {
                    key(element.key.id) {
                        // Starts as this element's own fit-height flag and is overwritten when a
                        // next element exists.
                        var fitHeight = getChild(element.key)?.isFitHeightSize() ?: false
                        val index = state.visible.indexOf(element)
                        val size = state.visible.size
                        val nextIndex = index + 1
                        // The handler follows the next element's fit-height sizing, or this one's if it is the last
                        val transitionHandler: TransitionHandler<BackStack.State> = run {
                            if (size > nextIndex) {
                                val nextChild = getChild(state.visible[nextIndex].key)
                                    ?: return@run defaultTransitionHandler
                                fitHeight = nextChild.isFitHeightSize()
                            }
                            if (fitHeight) FitHeightTransitionHandler() else defaultTransitionHandler
                        }
                        val elementSize = elementsDpSize
                        // Keyed by the entry id, so the same child node is reused across
                        // recompositions instead of being looked up again each time.
                        val node = remember(element.key.id) { getOrCreateChild(element.key) }
                        // Remembered per element, so the size is captured when the element first
                        // appears or changes. A later resize alone does not rebuild the
                        // descriptor.
                        val descriptor = remember(element) {
                            TransitionDescriptor(elementSize, element.sourceState, element.destinationState)
                        }
                        // When the handler reports the transition done, stack.onTransitionFinished
                        // is called with the element's id so the back stack can settle that
                        // entry's state.
                        val transitionModifier = transitionHandler
                            .handle(descriptor) { stack.onTransitionFinished(element.key.id) }
                            .transitionModifier
                        Box(modifier = transitionModifier) {
                            node.Compose()
                        }
                    }
                }
            }
        }
    }

    override fun resolve(target: Target, context: NodeContext): NavNode {
        return when (target) {
            is Target.MainScreen -> {
                MainScreenNode(
                    context = context,
                    onEvent = coordinator::onEvent,
                )
            }

            is Target.ExemptionOrderScreen -> {
                CreateExemptionOrderNode(
                    nodeContext = context,
                    args = target.args,
                    onEvent = coordinator::onEvent
                )
            }

            is Target.ExemptionOrderValidationScreen -> {
                ExemptionOrderValidationNode(
                    nodeContext = context,
                    args = target.args,
                    onEvent = coordinator::onEvent,
                )
            }

            is Target.ExemptionOrderSubmitScreen -> {
                // Wrapped with startForResult under SUBMIT_RESULT, so whatever the submit node
                // produces is delivered under that key rather than only through onEvent.
                startForResult(
                    node = ExemptionOrderSubmitNode(
                        nodeContext = context,
                        args = target.args,
                        onEvent = coordinator::onEvent
                    ),
                    key = TaxOverviewResults.SUBMIT_RESULT
                )
            }

            is Target.AddTaxIDScreen -> {
                // Every event from the add screen first sends AddTaxDone to the coordinator before
                // it is matched. Only a confirmed tax id leads further, into StartExemptionOrder
                // with the event's taxId and region and the flag set to true. Finished and
                // cancelled events stop after AddTaxDone.
                AddTaxIdNode(
                    nodeContext = context,
                    args = AddTaxArgs.Add(
                        region = target.region,
                        showBackButton = true,
                        addTaxIDState = AddTaxMode.MAIN,
                        mainTaxResidency = target.mainTaxResidency,
                    ),
                    onEvent = { event ->
                        coordinator.onEvent(TaxOverviewEvent.AddTaxDone)
                        when (event) {
                            is AddTaxFinishedEvent -> {
                            }

                            is AddTaxIdConfirmedEvent -> {
                                coordinator.onEvent(
                                    TaxOverviewEvent.StartExemptionOrder(
                                        CreateTaxExemptionOrderArgs(event.taxId, event.region),
                                        true,
                                    )
                                )
                            }

                            is AddTaxCancelledEvent -> {}
                        }
                    },
                )
            }
        }
    }

    /**
     * Part of NodeRouter: any event object from outside the flow goes unchanged to the same
     * coordinator.onEvent that the child nodes use.
     */
    override fun send(event: Any) {
        coordinator.onEvent(event)
    }
}
