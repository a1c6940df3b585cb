/*
 * Runs a two-step tax residency flow on a back stack that starts at the residency list and can
 * push a TIN entry screen. onCreate injects the view model factory and then subscribes to the view
 * model, so the lazily built view model is only touched after injection. resolve turns each
 * back-stack target into a child node and routes that child's events to the view model, the back
 * stack or onComplete. View draws every visible back-stack element and picks each element's
 * transition from the child stacked above it.
 */
package de.lanrovo.onboarding.v2.impl.taxresidency.navigation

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
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import de.lanrovo.coreandroid.di.AppDiHolder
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
import de.lanrovo.onboarding.v2.impl.di.OnboardingComponent
import de.lanrovo.onboarding.v2.impl.taxresidency.presentation.list.TaxResidencyListNode
import de.lanrovo.onboarding.v2.impl.taxresidency.presentation.tin.entertin.EnterTinArgs
import de.lanrovo.onboarding.v2.impl.taxresidency.presentation.tin.entertin.EnterTinNode
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import de.lanrovo.onboarding.v2.impl.taxresidency.navigation.TaxResidencyFlowNode.Target

/**
 * Node responsible for the tax residency flow:
 * - List of tax residencies
 * - TIN entry (if needed)
 * Then afterwards the flow is completed and the result is sent to the parent
 */
class TaxResidencyFlowNode(
    context: NodeContext,
    private val onComplete: (TaxResidencyEvent.Done) -> Unit,
    private val backStack: BackStack<Target> =
        BackStack(
            initialElement = Target.TaxResidencies,
            savedState = context.savedState,
        ),
    private val back: () -> Unit,
) : NavigationNode<TaxResidencyFlowNode.Target>(context, backStack) {
    
    /**
     * Targets are Parcelable so the back stack can write them into saved state. EnterTin carries
     * its EnterTinArgs, so a restored TIN screen gets back the same arguments.
     */
    sealed class Target : Parcelable {
        @Parcelize
        object TaxResidencies : Target()
        
        @Parcelize
        data class EnterTin(val args: EnterTinArgs) : Target()
    }
    
    /**
     * Set only by inject() in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    /**
     * Built on first access, which must come after injection because it reads viewModelFactory.
     * The provider is keyed by the implementation class, so later lookups on the same store return
     * the same instance.
     */
    private val viewModel: TaxResidencyViewModel by lazy {
        val owner: ViewModelStoreOwner = this
        // Uses the node's default creation extras when it offers them, and otherwise falls back to
        // empty extras.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        ViewModelProvider(owner.viewModelStore, viewModelFactory, extras).get(TaxResidencyViewModelImpl::class.java)
    }
    
    override fun onCreate() {
        // single() throws if no ParentComponent is registered, or if more than one is.
        AppDiHolder.components
            .filterIsInstance<OnboardingComponent.ParentComponent>()
            .single()
            .onboardingComponentFactory.create(interop.activity)
            .inject(this)
        
        super.onCreate()
        
        // Runs after super.onCreate and injection, because subscribing reads the viewModel.
        registerSubscriptions()
    }
    
    private fun registerSubscriptions() {
        // Each Done event from the view model ends the flow through onComplete.
        consume(viewModel.output.navigationEvent) { event ->
            onComplete(event)
        }
    }
    
    /**
     * On the list, Submitted goes to the view model, EnterTin pushes the TIN screen, and Done
     * finishes directly. Back on the list leaves the flow, while the TIN screen pops back to the
     * list and reports a submitted TIN through the same view model call.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode = when (val target = target) {
        Target.TaxResidencies -> TaxResidencyListNode(
            context,
            { event ->
                when (event) {
                    TaxResidencyEvent.Submitted -> viewModel.input.onTaxResidencySubmitted()
                    is TaxResidencyEvent.EnterTin -> backStack.push(Target.EnterTin(event.args))
                    is TaxResidencyEvent.Done -> onComplete(event)
                }
            },
            back,
        )
        
        is Target.EnterTin -> EnterTinNode(
            context,
            target.args,
            { viewModel.input.onTaxResidencySubmitted() },
            backStack::pop,
        )
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val elementsModifier = Modifier.fillMaxSize()
        val defaultTransitionHandler: TransitionHandler<BackStack.State> = rememberBackstackSlider()
        val density = LocalDensity.current
        // Stays 0×0 until the first layout pass, when onSizeChanged stores the measured size.
        var containerSize by remember { mutableStateOf(IntSize(0, 0)) }
        // Recomputed in dp whenever the pixel size changes; every new transition reads this value.
        val containerDpSize by remember(containerSize) {
            derivedStateOf { with(density) { containerSize.toSize().toDpSize() } }
        }
        // Nothing is drawn until the back stack emits its first state.
        val screenState by backStack.screenState.subscribeAsState(null)
        val topKey = screenState?.visible?.lastOrNull()?.key
        // Full screen children only get the status bar padding instead of filling the container
        val fullScreen = (if (topKey != null) getChild(topKey)?.isFullScreen() else null) ?: false
        Box(
            modifier = modifier
                .then(
                    if (fullScreen) {
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    } else {
                        elementsModifier
                    },
                )
                .onSizeChanged { containerSize = it },
        ) {
            screenState?.let { state ->
                for (element in state.visible) {
                    key(element.key.id) {
                        val visible = state.visible
                        // Starts from the element's own setting and is replaced by the next
                        // element's when one exists.
                        var fitHeight = getChild(element.key)?.isFitHeightSize() ?: false
                        // For example, with visible [TaxResidencies, EnterTin]: the list has
                        // nextIndex 1 < 2, so it follows EnterTin, while EnterTin has nextIndex 2,
                        // equal to the size, so it keeps its own value.
                        val nextIndex = visible.indexOf(element) + 1
                        // The element above decides the transition; an unresolved one keeps the default slider
                        val transitionHandler: TransitionHandler<BackStack.State> = run {
                            if (visible.size > nextIndex) {
                                val nextChild = getChild(visible[nextIndex].key) ?: return@run defaultTransitionHandler
                                fitHeight = nextChild.isFitHeightSize()
                            }
                            // A fit-height child animates with AnimatedTransition, and anything
                            // else slides.
                            if (fitHeight) AnimatedTransition() else defaultTransitionHandler
                        }
                        val dpSize = containerDpSize
                        // Keyed by element id, so recomposition reuses the same child node instead
                        // of creating another.
                        val node = remember(element.key.id) { getOrCreateChild(element.key) }
                        // Rebuilt only when the element changes, and it captures the container
                        // size as it was at that moment.
                        val transitionState = remember(element) {
                            TransitionState(dpSize, element.sourceState, element.destinationState)
                        }
                        // When the animation ends, the back stack is told the element's id so it
                        // can settle that transition.
                        val transitionModifier = transitionHandler.handle(transitionState) {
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

}
