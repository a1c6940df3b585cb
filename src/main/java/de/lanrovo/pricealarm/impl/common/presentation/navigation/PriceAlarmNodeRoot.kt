/*
 * Hosts the price-alarm screens as a navigation node over a back stack of two targets, price input
 * and alarms list. onCreate takes a DI component from the registry and injects the feature flag
 * provider before the base node starts. resolve then reads that flag to choose the coroutine or Rx
 * version of each screen. View subscribes to the back stack's screen state and composes every
 * visible element inside a measured box, giving each one either a fit-content transition or the
 * shared slider.
 */
package de.lanrovo.pricealarm.impl.common.presentation.navigation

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

import de.lanrovo.common.feature.flag.CoroutinesPriceAlarmFeature
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.BuildContext
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.transition.FitContentTransitionHandler
import de.lanrovo.navigation.transition.TransitionDescriptor
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.pricealarm.impl.coroutines.presentation.list.CoroutinesAlarmsListNode
import de.lanrovo.pricealarm.impl.coroutines.presentation.priceinput.CoroutinesPriceInputNode
import de.lanrovo.pricealarm.impl.di.PriceAlarmComponent
import de.lanrovo.pricealarm.impl.rx.presentation.list.RxAlarmsListNode
import de.lanrovo.pricealarm.impl.rx.presentation.priceinput.RxPriceInputNode

import javax.inject.Inject

import kotlinx.parcelize.Parcelize
import de.lanrovo.pricealarm.impl.common.presentation.navigation.PriceAlarmNodeRoot.Target

internal class PriceAlarmNodeRoot(
    context: BuildContext,
    private val instrumentId: String,
    private val backStack: BackStack<Target>
) :
    NavigationNode<Target>(context, backStack) {
    /**
     * Parcelable objects let back stack entries be saved and restored, and each target has a
     * single instance.
     */
    sealed class Target : Parcelable {
        @Parcelize
        object PriceInput : Target()

        @Parcelize
        object AlarmsList : Target()
    }

    /**
     * Set in onCreate before super.onCreate. resolve reads it, so resolving a child before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var featureFlagProvider: FeatureFlagProvider

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val defaultModifier = Modifier.fillMaxSize()
        val backStackSlider = rememberBackstackSlider()
        val density = LocalDensity.current
        // Starts at 0x0 until the first layout; onSizeChanged below writes it, which recomputes
        // dpSize.
        var boxSize by remember { mutableStateOf(IntSize(0, 0)) }
        // Keyed on boxSize, so the derived state is rebuilt on each resize. For example, 1080x1920
        // px at density 3 gives 360x640 dp.
        val dpSize by remember(boxSize) {
            derivedStateOf { with(density) { boxSize.toSize().toDpSize() } }
        }
        val screenState by backStack.screenState.subscribeAsState(null)
        // Only the topmost visible element decides. A null state, an empty list or a child not yet
        // created all give false.
        val isFullScreen = screenState?.visible?.lastOrNull()?.key
            ?.let { getChild(it)?.isFullScreen } ?: false
        // The full-screen branch adds only status-bar padding, while the default branch fills all
        // available space. The caller's modifier is applied first in both cases.
        val elementsModifier = if (isFullScreen) {
            Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
        } else {
            defaultModifier
        }
        Box(
            modifier
                .then(elementsModifier)
                .onSizeChanged { boxSize = it }
        ) {
            screenState?.let { state ->
                for (stateElement in state.visible) {
                    // Keying by element id keeps each child's composition and remembered values
                    // stable as elements are added or removed around it.
                    key(stateElement.key.id) {
                        var isFitContent = getChild(stateElement.key)?.isFitHeightSize ?: false
                        // When an element lies above this one, its fit-height setting decides the transition
                        val nextIndex = state.visible.indexOf(stateElement) + 1
                        // With visible [AlarmsList, PriceInput], AlarmsList takes PriceInput's
                        // fit-height flag, while PriceInput, being last, keeps its own.
                        if (state.visible.size > nextIndex) {
                            isFitContent = getChild(state.visible[nextIndex].key)?.isFitHeightSize ?: false
                        }
                        val childTransitionHandler: TransitionHandler<BackStack.State> =
                            if (isFitContent) {
                                FitContentTransitionHandler()
                            } else {
                                backStackSlider
                            }
                        val parentSize = dpSize
                        // getOrCreateChild runs once per element id while this key block stays in
                        // composition.
                        val childNode = remember(stateElement.key.id) {
                            getOrCreateChild(stateElement.key)
                        }
                        // Keyed only on stateElement, so parentSize is captured when the element
                        // changes, not when the box later resizes.
                        val parentTransition = remember(stateElement) {
                            TransitionDescriptor(
                                parentSize,
                                stateElement.sourceState,
                                stateElement.destinationState
                            )
                        }

                        // The completion callback reports the finished transition to the stack by
                        // element id.
                        val transitionResult =
                            childTransitionHandler.handle(parentTransition) {
                                stack.onTransitionFinished(stateElement.key.id)
                            }
                        Box(transitionResult.transitionModifier) {
                            childNode.Compose()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate() {
        // single() throws if the registry holds zero or several PriceAlarmDiComponent instances.
        // The component is created for this node's instrumentId.
        DiComponentRegistry.components.filterIsInstance<PriceAlarmComponent.PriceAlarmDiComponent>().single()
            .priceAlarmComponentFactory.create(instrumentId).inject(this)
        super.onCreate()
    }

    /**
     * The flag is read on every resolve, so each child follows the flag value at the moment it is
     * created.
     */
    override fun resolve(target: Target, context: BuildContext): Node {
        return when (target) {
            is Target.AlarmsList -> if (featureFlagProvider.isFeatureEnabled(CoroutinesPriceAlarmFeature)) {
                // The list's callback pushes PriceInput on top, keeping the list beneath it.
                CoroutinesAlarmsListNode(context, instrumentId) { backStack.push(Target.PriceInput) }
            } else {
                RxAlarmsListNode(
                    context, instrumentId
                ) {
                    backStack.push(Target.PriceInput)
                }
            }

            is Target.PriceInput -> if (featureFlagProvider.isFeatureEnabled(CoroutinesPriceAlarmFeature)) {
                CoroutinesPriceInputNode(context, instrumentId) {
                    backStack.replaceRoot(Target.AlarmsList)
                }
            } else {
                // Both price-input variants navigate the same way; only the screen implementation
                // differs.
                RxPriceInputNode(
                    context,
                    instrumentId
                ) {
                    backStack.replaceRoot(Target.AlarmsList)
                }
            }
        }
    }
}
