/*
 * Runs the residence permit and passport sticker upload flow as a back stack that starts at the
 * upload selection step. `resolve` turns each `Target` into a child node. Child nodes report
 * navigation events through `handleNavigationEvent`, which pushes or pops targets and forwards
 * delete, complete and retry calls to the shared view model. `View` measures the container and
 * draws every visible stack element. Each element gets either an animated or a sliding transition,
 * depending on whether the next screen is fit-height.
 */
package de.lanrovo.onboarding.v2.impl.documentverification.presentation.residencepermit

import android.os.Parcelable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get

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
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.SharedViewModel
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.SingleUploadViewModel
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.residencepermit.backside.BackSideUploadNode
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.residencepermit.frontside.FrontSideUploadNode
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.residencepermit.sticker.StickerUploadNode
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.residencepermit.uploadselection.UploadSelectionNode
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.residencepermit.uploadselection.UploadSelectionOption

import kotlinx.parcelize.Parcelize

/**
 * A node which hosts the residence permit upload steps and forwards their navigation events
 * to the [SharedViewModel] obtained from the parent node.
 */
internal class ResidencePermitUploadParentNode(
    nodeContext: NodeContext,
    private val backStack: BackStack<Target> = BackStack(
        initialElement = Target.UploadSelection,
        savedState = nodeContext.savedState,
    ),
) : NavigationNode<ResidencePermitUploadParentNode.Target>(
    context = nodeContext,
    stack = backStack,
) {

    /**
     * Targets are `Parcelable` so the back stack can store them in the node's saved state and
     * restore them.
     */
    sealed class Target : Parcelable {
        @Parcelize
        data object UploadSelection : Target()

        @Parcelize
        data object FrontSideUpload : Target()

        @Parcelize
        data object PassportStickerUpload : Target()

        /**
         * Carries the file path from the front side step into the back side step.
         */
        @Parcelize
        data class BackSideUpload(val frontSideFilePath: String) : Target()
    }

    // The parent is required when the node is created; the view model itself is created on first use
    private val sharedViewModelLazy: Lazy<ViewModel> = run {
        // This throws `IllegalStateException` while the node is being constructed if it has no
        // parent, not later on first use.
        val nonNullParent = checkNotNull(parent)
        lazy {
            // A parent with a default factory supplies its store, factory and creation extras; any
            // other parent is used directly as the owner.
            when (nonNullParent) {
                is HasDefaultViewModelProviderFactory ->
                    ViewModelProvider(
                        store = nonNullParent.viewModelStore,
                        factory = nonNullParent.defaultViewModelProviderFactory,
                        defaultCreationExtras = nonNullParent.defaultViewModelCreationExtras,
                    )

                else -> ViewModelProvider(owner = nonNullParent)
            }.get<SingleUploadViewModel>()
        }
    }

    /**
     * This casts on every access, so it depends on the view model created above also implementing
     * `SharedViewModel`.
     */
    private val sharedViewModel: SharedViewModel
        get() = sharedViewModelLazy.value as SharedViewModel

    /**
     * Creates the child node for a target popped into view; the back stack calls it per element
     * key.
     */
    override fun resolve(
        target: Target,
        context: NodeContext,
    ): NavNode = when (target) {
        Target.UploadSelection -> {
            // The selection step only pushes new targets and never talks to the view model.
            UploadSelectionNode(
                nodeContext = context,
                onOptionSelected = { option ->
                    when (option) {
                        // A passport continues with the sticker step, and a two-sided residence
                        // permit continues with the front side; every other option leaves the
                        // stack unchanged.
                        UploadSelectionOption.PASSPORT -> backStack.push(Target.PassportStickerUpload)
                        UploadSelectionOption.RESIDENCE_PERMIT_TWO_SIDES -> backStack.push(Target.FrontSideUpload)
                        else -> Unit
                    }
                },
            )
        }

        // The parent node is handed to the child as its view model source, so a missing parent
        // throws here too.
        Target.FrontSideUpload ->
            FrontSideUploadNode(
                nodeContext = context,
                viewModel = checkNotNull(parent),
                onNavigationEvent = ::handleNavigationEvent,
            )

        // The sticker step shares the same event handler, so its events go through the same stack
        // operations.
        Target.PassportStickerUpload ->
            StickerUploadNode(
                nodeContext = context,
                viewModel = checkNotNull(parent),
                onNavigationEvent = ::handleNavigationEvent,
            )

        is Target.BackSideUpload ->
            BackSideUploadNode(
                nodeContext = context,
                viewModel = checkNotNull(parent),
                frontSideFilePath = target.frontSideFilePath,
                onNavigationEvent = ::handleNavigationEvent,
            )
    }

    // Handles navigation events sent by the child nodes
    private fun handleNavigationEvent(event: ResidencePermitNavigationEvent) {
        // Stack changes happen here rather than in the children, which only emit events.
        when (event) {
            is ResidencePermitNavigationEvent.FrontSideUploadRequested -> {
                backStack.push(Target.FrontSideUpload)
            }

            is ResidencePermitNavigationEvent.BackSideUploadRequested -> {
                // Each request pushes a fresh target holding that request's path; as a data class,
                // two targets with the same path compare equal.
                backStack.push(
                    Target.BackSideUpload(frontSideFilePath = event.frontSideFilePath),
                )
            }

            is ResidencePermitNavigationEvent.PassportStickerUploadRequested -> {
                backStack.push(Target.PassportStickerUpload)
            }

            is ResidencePermitNavigationEvent.DocumentFileDelete -> {
                // The view model clears the file before the pop, so the previous step it returns
                // to no longer sees the deleted file.
                sharedViewModel.onDocumentFileDelete(event.uploadDocumentFlowToClear)
                backStack.pop()
            }

            // Completion only notifies the view model and leaves the back stack as it is.
            ResidencePermitNavigationEvent.CompleteUpload ->
                sharedViewModel.onCompleteUpload()

            ResidencePermitNavigationEvent.RetryUpload -> {
                // After the view model is reset, the stack is unwound toward the `UploadSelection`
                // target, so the user chooses a document type again.
                sharedViewModel.onRetryUpload()
                backStack.popUntil(Target.UploadSelection::class)
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(
        modifier: Modifier,
    ) {
        // The slider is remembered once and reused for every element that does not use the
        // animated transition.
        val slider = rememberBackstackSlider()
        val density = LocalDensity.current
        // The size stays 0x0 until the first `onSizeChanged`, so transitions created before the
        // first layout see a zero size.
        var size by remember { mutableStateOf(IntSize(0, 0)) }
        val dpSize by remember(size) {
            // Converts the pixel size to dp whenever `size` changes; for example, at density 2.0,
            // 1080x1920 px becomes 540x960 dp.
            derivedStateOf { with(density) { size.toSize().toDpSize() } }
        }
        val screenState by backStack.screenState.subscribeAsState(null)
        // Only the topmost visible element decides full screen mode; with no state yet, or no
        // child for the key, `isFullScreen` is false.
        val currentKey = screenState?.visible?.lastOrNull()?.key
        val isFullScreen = currentKey?.let { getChild(it)?.isFullScreen() } ?: false
        Box(
            modifier = Modifier
                .then(
                    // A full screen child gets status bar padding instead of the passed modifier
                    if (isFullScreen) {
                        // A full screen child drops the caller's modifier and keeps only the
                        // status bar padding.
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    } else {
                        modifier
                    },
                )
                .onSizeChanged { size = it },
        ) {
            screenState?.let { state ->
                state.visible.forEach { element ->
                    key(element.key.id) {
                        val child = getChild(element.key)
                        // With visible elements [A, B] and B fit-height, A also takes B's value,
                        // so both sides of the transition use `AnimatedTransition`; the last
                        // element keeps its own value.
                        var isFitHeight = child?.isFitHeightSize() ?: false
                        val index = state.visible.indexOf(element)
                        // When a next element exists, its size decides the transition of this one
                        if (state.visible.size > index + 1) {
                            isFitHeight = getChild(state.visible[index + 1].key)?.isFitHeightSize() ?: false
                        }
                        val transitionHandler: TransitionHandler<BackStack.State> =
                            if (isFitHeight) AnimatedTransition() else slider
                        val elementSize = dpSize
                        // The node is cached per key id, so recomposition reuses the same child
                        // instead of creating a new one.
                        val node = remember(element.key.id) { getOrCreateChild(element.key) }
                        val transitionState = remember(element) {
                            // The transition state is rebuilt only when the element changes, so it
                            // keeps the dp size captured at that moment.
                            TransitionState(elementSize, element.sourceState, element.destinationState)
                        }
                        // When the transition ends, the callback reports this element's key id to
                        // the stack.
                        val transitionModifier = transitionHandler.handle(
                            transitionState,
                            { stack.onTransitionFinished(element.key.id) },
                        ).transitionModifier
                        Box(modifier = transitionModifier) {
                            // The child draws inside the transition box, so the transition
                            // modifier positions and animates it.
                            node.Compose()
                        }
                    }
                }
            }
        }
    }
}
