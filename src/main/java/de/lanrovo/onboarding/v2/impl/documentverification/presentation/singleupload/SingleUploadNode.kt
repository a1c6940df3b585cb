/*
 * The single-document upload step: UploadStepView in SINGLE_DOCUMENT mode on the upload view model
 * held in the parent node's store. For an address verification the chosen type's description is
 * the title; other reasons fall back to the residence permit title. Remove and continue are handed
 * to the caller as UploadNavigationEvent, while retry resets the view model directly.
 */
package de.lanrovo.onboarding.v2.impl.documentverification.presentation.singleupload

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.app.R
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.common.DocumentUploadMode
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.common.UploadStepView
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.common.sharedUploadViewModel

sealed class UploadNavigationEvent {
    data object Delete : UploadNavigationEvent()

    data object Complete : UploadNavigationEvent()
}

/**
 * The file of a single document (a proof of address of the chosen type).
 */
class SingleUploadNode(
    nodeContext: NodeContext,
    private val parentNode: NavNode,
    private val args: DocumentVerificationArgs,
    private val onNavEvent: (UploadNavigationEvent) -> Unit,
) : Node(nodeContext) {

    /**
     * Lazy, so the lookup in the parent's store happens on first use, in onCreate.
     */
    private val sharedViewModel by lazy { parentNode.sharedUploadViewModel() }

    /**
     * The document type must be stored before any upload: with SINGLE_DOCUMENT among the files,
     * SingleUploadViewModel reads it back as the type of every file.
     */
    override fun onCreate() {
        super.onCreate()
        (args.reason as? VerificationReason.Address)?.let { sharedViewModel.setDocumentType(it.documentType.type) }
    }

    @Composable
    override fun View(modifier: Modifier) {
        UploadStepView(
            title = (args.reason as? VerificationReason.Address)?.documentType?.description
                ?: stringResource(R.string.onboarding_upload_residence_permit),
            mode = DocumentUploadMode.SINGLE_DOCUMENT,
            viewModel = sharedViewModel,
            modifier = modifier,
            onRemove = { onNavEvent(UploadNavigationEvent.Delete) },
            onContinue = { onNavEvent(UploadNavigationEvent.Complete) },
            onRetry = sharedViewModel::onRetryUpload,
        )
    }
}
