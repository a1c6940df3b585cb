/*
 * The passport-sticker step of the residence permit upload: UploadStepView in PASSPORT_STICKER
 * mode on the shared upload view model, with remove, continue and retry sent to the flow as
 * ResidencePermitNavigationEvent values. Continue asks for CompleteUpload directly, with no
 * further picture.
 */
package de.lanrovo.onboarding.v2.impl.documentverification.presentation.residencepermit.sticker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelStoreOwner
import de.lanrovo.app.R
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.common.DocumentUploadMode
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.common.UploadStepView
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.common.sharedUploadViewModel
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.residencepermit.ResidencePermitNavigationEvent

/**
 * The residence permit sticker in the passport.
 */
class StickerUploadNode(
    nodeContext: NodeContext,
    private val viewModel: ViewModelStoreOwner,
    private val onNavigationEvent: (ResidencePermitNavigationEvent) -> Unit,
) : Node(nodeContext) {

    @Composable
    override fun View(modifier: Modifier) {
        // With only PASSPORT_STICKER among the files, SingleUploadViewModel sends it under the
        // residence permit type, since SINGLE_DOCUMENT is absent.
        UploadStepView(
            title = stringResource(R.string.onboarding_residence_permit_sticker),
            mode = DocumentUploadMode.PASSPORT_STICKER,
            viewModel = viewModel.sharedUploadViewModel(),
            modifier = modifier,
            onRemove = { onNavigationEvent(ResidencePermitNavigationEvent.DocumentFileDelete(DocumentUploadMode.PASSPORT_STICKER)) },
            onContinue = { onNavigationEvent(ResidencePermitNavigationEvent.CompleteUpload) },
            onRetry = { onNavigationEvent(ResidencePermitNavigationEvent.RetryUpload) },
        )
    }
}
