/*
 * Runs the re-KYC flow as a navigation node whose back stack holds three target kinds: loading,
 * explainer and the KYC flow built by an injected factory. onCreate injects dependencies, then
 * calls super.onCreate, then subscribes to the view model's finish output, which invokes
 * onFlowComplete. resolve turns each target into a child node and wires that child's callbacks to
 * replace or push back-stack entries. View draws every visible back-stack element inside one
 * measured box and picks a transition for each element from the fit-height flags of its
 * neighbours.
 */
package de.lanrovo.kyccommon.rekyc.presentation.parent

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
import androidx.lifecycle.viewmodel.CreationExtras

import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.kyc.providers.v2.publicapi.domain.KycProviderData
import de.lanrovo.kyccommon.publicapi.KycArgs
import de.lanrovo.kyccommon.publicapi.KycNodeFactory
import de.lanrovo.kyccommon.publicapi.KycType
import de.lanrovo.kyccommon.publicapi.rekyc.ReKycExplainerConfig
import de.lanrovo.kyccommon.rekyc.di.ReKycComponent
import de.lanrovo.kyccommon.rekyc.presentation.explainer.ReKycExplainerNode
import de.lanrovo.kyccommon.rekyc.presentation.loading.LoadingNode
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.transition.FitHeightTransitionHandler
import de.lanrovo.navigation.transition.TransitionDescriptor
import de.lanrovo.navigation.transition.TransitionHandler

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

/**
 * Hosts the re-KYC flow: loading, explainer and KYC flow targets
 */
class ReKycHostNode(
    context: NodeContext,
    private val backStack: BackStack<Target>,
    private val onFlowComplete: () -> Unit,
) : NavigationNode<ReKycHostNode.Target>(context, backStack) {

    /**
     * Set by field injection in onCreate; as a lateinit field it throws if read before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access, which happens after injection, from the node's own viewModelStore, so
     * repeated reads return the same instance while that store lives.
     */
    private val viewModel: ReKycHostViewModel by lazy {
        val factory = viewModelFactory
        // Uses the default creation extras only when this node implements
        // HasDefaultViewModelProviderFactory, otherwise empty extras.
        val extras = if (this is HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        ViewModelProvider(viewModelStore, factory, extras).get(ReKycHostViewModelImpl::class.java)
    }

    @Inject
    lateinit var kycNodeFactory: KycNodeFactory

    /**
     * Targets are Parcelable so the back stack can be saved and restored; KycFlow carries the
     * provider list it was started with.
     */
    sealed interface Target : Parcelable {
        @Parcelize
        object Loading : Target

        @Parcelize
        data class ReKycExplainer(val args: ReKycExplainerConfig) : Target

        @Parcelize
        data class KycFlow(val kycProviders: List<KycProviderData>) : Target
    }

    private fun registerSubscriptions() {
        consume(viewModel.output.onFinish) { onFlowComplete() }
    }

    /**
     * Injection runs first so both lateinit fields are set before any later step reads them.
     * single() throws if zero or more than one ParentComponent is registered.
     */
    override fun onCreate() {
        AppDiHolder.components
            .filterIsInstance<ReKycComponent.ParentComponent>()
            .single()
            .reKycComponentFactory
            .create()
            .inject(this)
        super.onCreate()
        registerSubscriptions()
    }

    /**
     * Loading replaces the root with KycFlow, so back never returns to loading. The explainer
     * pushes KycFlow, so back returns to the explainer. KycFlow reports its finish to the view
     * model and also receives finish and onFlowComplete.
     */
    override fun resolve(target: Target, context: NodeContext): Node {
        return when (target) {

            is Target.Loading -> LoadingNode(
                context,
                KycType.ReKyc,
                { kycProviders ->
                    backStack.replaceRoot(Target.KycFlow(kycProviders))
                }
            )

            is Target.ReKycExplainer -> ReKycExplainerNode(
                context,
                target.args,
                { kycProviders ->
                    backStack.push(Target.KycFlow(kycProviders))
                }
            )

            is Target.KycFlow -> kycNodeFactory.create(
                context,
                KycArgs(
                    target.kycProviders,
                    KycType.ReKyc
                ),
                viewModel.input::onFlowFinished,
                this::finish,
                onFlowComplete
            )
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("MagicNumber")
    @Composable
    override fun View(modifier: Modifier) {
        val elementsModifier = Modifier.fillMaxSize()
        val transitionHandler = rememberBackstackSlider()
        val density = LocalDensity.current
        // Starts at 0x0 and stays there until the host box reports its first measured size.
        var size by remember { mutableStateOf(IntSize(0, 0)) }
        // Converts pixels to dp with the current density. For example, 1080x1920 px at density 3
        // becomes 360x640 dp.
        val sizeDp by remember(size) {
            derivedStateOf { with(density) { size.toSize().toDpSize() } }
        }
        // Null until the back stack first emits; while null, nothing inside the box is drawn.
        val screenState by backStack.screenState.subscribeAsState(null)
        val topKey = screenState?.visible?.lastOrNull()?.key
        // Only the top visible element's child decides this; a missing state, key or child counts
        // as not full screen.
        val isFullScreen = topKey?.let { getChild(it)?.isFullScreen() } ?: false

        Box(
            modifier = Modifier
                .then(
                    if (isFullScreen) {
                        // In full-screen mode the box only pads for status-bar insets and does not
                        // take fillMaxSize.
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    } else {
                        elementsModifier
                    }
                )
                .onSizeChanged { size = it }
        ) {
            val state = screenState
            if (state != null) {
                for (element in state.visible) {
                    // Keying by element id keeps each element's remembered child and descriptor
                    // attached to that element when the visible list changes.
                    key(element.key.id) {
                        val ownFitHeight = getChild(element.key)?.isFitHeightSize() ?: false
                        // The next visible element decides the transition; the top one decides for itself
                        val nextIndex = state.visible.indexOf(element) + 1
                        // For visible [A, B], A uses B's fit-height flag and B, being last, uses
                        // its own.
                        val fitHeight = if (state.visible.size > nextIndex) {
                            getChild(state.visible[nextIndex].key)?.isFitHeightSize() ?: false
                        } else {
                            ownFitHeight
                        }
                        val elementTransitionHandler: TransitionHandler<BackStack.State> =
                            if (fitHeight) FitHeightTransitionHandler() else transitionHandler
                        val elementSize = sizeDp
                        // Created once per element id and reused across recompositions.
                        val childNode = remember(element.key.id) { getOrCreateChild(element.key) }
                        // Rebuilt only when the element changes, so it keeps the dp size current
                        // at that moment.
                        val descriptor = remember(element) {
                            TransitionDescriptor(elementSize, element.sourceState, element.destinationState)
                        }
                        // When the transition ends, the stack is told that this element's
                        // transition has finished.
                        val transitionModifier = elementTransitionHandler
                            .handle(descriptor) { stack.onTransitionFinished(element.key.id) }
                            .transitionModifier
                        Box(modifier = transitionModifier) {
                            childNode.Compose()
                        }
                    }
                }
            }
        }
    }
}
