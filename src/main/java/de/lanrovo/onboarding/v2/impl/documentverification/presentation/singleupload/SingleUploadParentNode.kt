/*
 * Runs a document upload flow as a navigation node whose back stack starts at the given target.
 * resolve turns each target into a child node: the type picker pushes an upload target carrying an
 * address reason for the chosen type. The upload node reports delete or complete events back here,
 * and both are forwarded to the shared view model. That view model is fetched lazily from the
 * parent node's store, so the node needs a non-null parent.
 */
package de.lanrovo.onboarding.v2.impl.documentverification.presentation.singleupload

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import de.lanrovo.common.feature.onboarding.domain.DocumentVerificationType
import de.lanrovo.navigation.composable.Elements
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.SharedViewModel
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.SingleUploadViewModel
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.common.DocumentUploadMode
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.documenttypes.DocumentTypesNode
import kotlinx.parcelize.Parcelize
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.singleupload.SingleUploadParentNode.Target

/**
 * Unless a stack is passed in, the back stack starts at target and is given the node's saved
 * state.
 */
internal class SingleUploadParentNode(
    nodeContext: NodeContext,
    target: Target,
    private val backStack: BackStack<Target> = BackStack(target, savedState = nodeContext.savedState),
) : NavigationNode<SingleUploadParentNode.Target>(nodeContext, backStack) {

    // The view model lives in the parent node's store so it is shared across the upload flow.
    private val sharedViewModel: SharedViewModel by checkNotNull(parent).let { owner ->
        lazy {
            // checkNotNull(parent) runs when the node is built, not on first access; only the
            // store lookup waits until an event handler first touches the view model.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            // Owners that supply a default factory use it with their extras; otherwise the
            // provider falls back to the owner's own defaults.
            val provider = if (owner is HasDefaultViewModelProviderFactory) {
                ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
            } else {
                ViewModelProvider(owner)
            }
            // The provider keys by class, so every node asking this store for
            // SingleUploadViewModel gets the same instance.
            provider[SingleUploadViewModel::class.java]
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // The slider transition is remembered across recompositions and handed to Elements for
        // animating stack changes.
        val snapshotHandler = rememberBackstackSlider()

        Elements(backStack, modifier, snapshotHandler)
    }

    override fun resolve(target: Target, context: NodeContext): NavNode =
        when (target) {
            is Target.DocumentTypes -> {
                // Pushing rather than replacing keeps the picker beneath, so popping from upload
                // returns to it.
                val onSelectDocumentType: (DocumentVerificationType) -> Unit = { type ->
                    backStack.push(
                        Target.UploadDocument(
                            DocumentVerificationArgs(
                                reason = VerificationReason.Address(documentType = type),
                            ),
                        ),
                    )
                }

                DocumentTypesNode(
                    nodeContext = context,
                    onSelectDocumentType = onSelectDocumentType,
                    onBack = { backStack.pop() },
                )
            }

            is Target.UploadDocument -> {
                // Resolving an upload target also fails fast if this node has no parent.
                val parentNode = checkNotNull(parent)
                val onEvent: (UploadNavigationEvent) -> Unit = { event ->
                    when (event) {
                        UploadNavigationEvent.Delete -> {
                            sharedViewModel.onDocumentFileDelete(DocumentUploadMode.SINGLE_DOCUMENT)
                            // The file is removed before the pop, so the returning screen sees the
                            // cleared state.
                            backStack.pop()
                        }
                        // Completion leaves the back stack unchanged.
                        UploadNavigationEvent.Complete -> sharedViewModel.onCompleteUpload()
                    }
                }

                SingleUploadNode(
                    nodeContext = context,
                    parentNode = parentNode,
                    args = target.args,
                    onNavEvent = onEvent,
                )
            }
        }

    /**
     * Targets are Parcelable so the back stack can keep them in saved state.
     */
    sealed class Target : Parcelable {

        @Parcelize
        data object DocumentTypes : Target()

        @Parcelize
        data class UploadDocument(
            val args: DocumentVerificationArgs,
        ) : Target()
    }
}
