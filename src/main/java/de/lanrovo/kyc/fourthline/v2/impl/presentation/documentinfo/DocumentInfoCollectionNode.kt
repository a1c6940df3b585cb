/*
 * Runs a two-step flow as a navigation node: document validation first, then Mifid collection when
 * the view model asks for it, and finally the `next` callback. onCreate injects dependencies,
 * registers the camera permission launcher and subscribes to the view model's outputs. View draws
 * every visible back stack entry with a transition picked per entry, and resolve builds the child
 * nodes, whose callbacks report back to the view model. The view model decides each move forward
 * and its events drive the back stack, so the children never push or finish the flow themselves.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentinfo

import android.Manifest
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.dialogawarescreen.DialogAwareScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.designsystemmlp.pattern.dialog.Default
import de.lanrovo.designsystemmlp.pattern.dialog.Dialogs
import de.lanrovo.kyc.fourthline.v2.impl.di.KycFourthlineComponent
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentinfo.DocumentInfoCollectionViewModel.ProceedEvent
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentscanner.MrzInformation
import de.lanrovo.kyc.fourthline.v2.impl.presentation.mifidcollection.MifidCollectionArgs
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentvalidation.DocumentValidationNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.mifidcollection.MifidCollectionNode
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionState
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Nodes of this alias navigate over the Target entries declared below.
 */
private typealias Node = NavigationNode<DocumentInfoCollectionNode.Target>

/**
 * Unless a back stack is passed in, it starts at DocumentValidation and is restored from the
 * node's saved state, so Mifid collection is reachable only through a later push.
 */
internal class DocumentInfoCollectionNode(
    context: NodeContext,
    private val mrzInformation: MrzInformation,
    private val next: () -> Unit,
    private val backStack: BackStack<Target> = BackStack(
        initialElement = Target.DocumentValidation,
        savedState = context.savedState
    )
) : Node(context, backStack) {

    // Set by inject(this) in onCreate, so it must not be read before that call, and the lazy
    // viewModel reads it.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    // Assigned in onCreate; touching it earlier throws because the property is lateinit.
    private lateinit var launcher: ActivityResultLauncher<String>

    // Resolves the view model through the injected factory
    internal val viewModel: DocumentInfoCollectionViewModel by lazy {
        // Creation extras come from the owner when it supplies defaults, otherwise they are empty.
        // The provider prefers the injected factory, then the owner's default factory, then a
        // plain ViewModelProvider on the owner.
        val owner: ViewModelStoreOwner = this
        val factory: ViewModelProvider.Factory? = viewModelFactory
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val provider = if (factory != null) {
            ViewModelProvider(owner.viewModelStore, factory, extras)
        } else if (owner is HasDefaultViewModelProviderFactory) {
            ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
        } else {
            ViewModelProvider(owner)
        }
        // The instance lives in this node's view model store under the Impl class, so every access
        // after the first returns the same object.
        provider.get(DocumentInfoCollectionViewModelImpl::class.java)
    }

    // Injection comes before super.onCreate() and before anything reads viewModel. single() throws
    // if zero providers or more than one provider of the KYC component are registered.
    override fun onCreate() {
        // Inject dependencies
        AppDiHolder.components
            .filterIsInstance<KycFourthlineComponent.KycComponentProvider>()
            .single()
            .kycFourthlineComponentFactory
            .create(interop.activity)
            .inject(this)
        super.onCreate()

        // The permission contract yields a Boolean, which is passed straight to the view model as
        // the grant result.
        launcher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            viewModel.input.cameraPermissionRequestResult(it)
        }

        // Each permission request event from the view model opens the system prompt for the camera
        // permission.
        consume(viewModel.output.showCameraPermissionRequest) {
            launcher.launch(Manifest.permission.CAMERA)
        }

        // Done finishes the flow through next(), and RequiresMifid pushes a Mifid entry for the
        // given issue country. Any other event value does nothing here.
        consume(viewModel.output.proceedToNextScreen) {
            if (it is ProceedEvent.Done) {
                next()
            } else if (it is ProceedEvent.RequiresMifid) {
                backStack.push(Target.MifidCollection(it.issueCountry))
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val output = viewModel.output

        // A dialog button click first notifies the view model and then lets the dialog run its own
        // action. The lambda is remembered against onActionPerformed and this node, so it is
        // rebuilt only when one of them changes.
        DialogAwareScreen(
            dialogEvent = output.dialogEvent,
            dialogButtons = { dialogState, onActionPerformed ->
                Dialogs.Default(
                    dialogState.state,
                    remember(onActionPerformed, this) {
                        {
                            viewModel.input.onDialogButtonClick()
                            onActionPerformed()
                        }
                    }
                )
            },
            content = {
                val elementsModifier = Modifier.systemBarsPadding().fillMaxSize()
                val backstackTransitions = rememberBackstackSlider()
                val density = LocalDensity.current
                var size by remember {
                    // Stays 0×0 until the first layout pass; onSizeChanged on the container Box
                    // updates it.
                    mutableStateOf(IntSize(0, 0))
                }
                val sizeDp by remember(size) {
                    // Converts the pixel size to dp with the current density and is recomputed
                    // only when size changes; for example, 1080×1920 px at density 2 gives 540×960
                    // dp.
                    derivedStateOf { with(density) { size.toSize().toDpSize() } }
                }

                // Handle navigation
                val visibleScreens by backStack.screenState.subscribeAsState(null)

                // Whether the top element of the back stack is shown full screen
                val anySizeScreen = visibleScreens?.visible?.lastOrNull()?.key?.let {
                    // False when the stack has not emitted yet, has no visible entries, or the top
                    // child has not been created.
                    getChild(it)?.isFullScreen
                } ?: false

                val containerModifier = when {
                    // A full-screen top entry pads only for the status bar and does not fill the
                    // screen; otherwise the container pads for all system bars and fills the
                    // screen.
                    anySizeScreen -> Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    else -> elementsModifier
                }

                Box(
                    modifier = Modifier
                        .then(containerModifier)
                        // Track the container size for the transitions
                        .onSizeChanged { size = it },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Nothing is drawn until the screen state has emitted at least once.
                    visibleScreens?.let { state ->
                        state.visible.forEach { element ->
                            key(element.key.id) {
                                // False when this entry's child does not exist yet.
                                val isFitHeight =
                                    getChild(element.key)?.isFitHeightSize
                                        ?: false

                                // An entry that has another entry after it takes its transition
                                // from that next entry's fit-height flag, while the last entry
                                // uses its own. For example, with [DocumentValidation,
                                // MifidCollection] and a fit-height Mifid node, both entries get
                                // AnimatedTransition. indexOf returns the first equal element.
                                val targetTransition = if (state.visible.size > state.visible.indexOf(element) + 1) {
                                    val node = getChild(
                                        state.visible.get(
                                            state.visible.indexOf(
                                                element
                                            ) + 1
                                        ).key
                                    )
                                    if (node == null) {
                                        backstackTransitions
                                    } else {
                                        val isFitHeightNext = node.isFitHeightSize
                                        if (isFitHeightNext) {
                                            AnimatedTransition()
                                        } else {
                                            backstackTransitions
                                        }
                                    }
                                } else {
                                    if (isFitHeight) {
                                        AnimatedTransition()
                                    } else {
                                        backstackTransitions
                                    }
                                }

                                // The size is read here, once per composition, and passed into the
                                // remembered transition state below.
                                val containerSize = sizeDp
                                // The child node is created or fetched once per key id and reused
                                // across recompositions.
                                val destination = remember(element.key.id) {
                                    getOrCreateChild(element.key)
                                }
                                // Rebuilt only when the element changes, so a container resize
                                // does not alter the size held by an existing transition state.
                                val transitionState = remember(element) {
                                    TransitionState(
                                        size = containerSize,
                                        sourceState = element.sourceState,
                                        destinationState = element.destinationState
                                    )
                                }
                                // When the transition ends, stack is told the finished entry's key
                                // id.
                                Box(
                                    modifier = targetTransition.handle(
                                        transitionState = transitionState,
                                        onTransitionFinished = { stack.onTransitionFinished(element.key.id) },
                                    ).transitionModifier,
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // The child draws inside the transition's modifier, aligned to
                                    // the top start.
                                    destination.Compose()
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    // Each target gets its child node here. The children's callbacks only report to the view model
    // or pop the stack, and moving forward waits for proceedToNextScreen.
    override fun resolve(target: Target, context: NodeContext): NavNode {
        return when (target) {
            is Target.DocumentValidation -> DocumentValidationNode(
                context,
                mrzInformation,
                {
                    // This only reports the submission; whether the flow finishes or goes on to
                    // Mifid is decided by the event that reaches onCreate.
                    viewModel.input.onDocumentValidationSubmit()
                }
            )
            is Target.MifidCollection -> {
                // User data is not reloaded, and the back callback pops the Mifid entry off the
                // top of this node's stack.
                MifidCollectionNode(
                    context,
                    MifidCollectionArgs(
                        issueCountry = target.issueCountry,
                        shouldReloadUserData = false
                    ),
                    {
                        viewModel.input.onMifidSubmit()
                    },
                    {
                        backStack.pop()
                    }
                )
            }
        }
    }

    // Entries are Parcelable so the back stack can keep them in saved state. MifidCollection
    // carries the issue country its child node needs.
    sealed class Target : Parcelable {
        @Parcelize
        data class MifidCollection(
            val issueCountry: Region
        ) : Target()

        @Parcelize
        data object DocumentValidation : Target()
    }
}
