/*
 * The back-side step of a residence permit card: UploadStepView in RESIDENCE_PERMIT_BACK mode on
 * the upload view model of the given store owner, so it shares the front file chosen earlier when
 * given the same owner. Remove, continue and retry are turned into ResidencePermitNavigationEvent
 * values for the flow, and continue asks for CompleteUpload.
 */
package de.lanrovo.onboarding.v2.impl.documentverification.presentation.residencepermit.backside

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
 * The back side of the residence permit card; with it, both sides are uploaded.
 */
class BackSideUploadNode(
    nodeContext: NodeContext,
    private val viewModel: ViewModelStoreOwner,
    private val frontSideFilePath: String,
    private val onNavigationEvent: (ResidencePermitNavigationEvent) -> Unit,
) : Node(nodeContext) {

    @Composable
    override fun View(modifier: Modifier) {
        // sharedUploadViewModel runs on each recomposition, but the owner's store hands back the
        // same instance each time.
        UploadStepView(
            title = stringResource(R.string.onboarding_residence_permit_back),
            mode = DocumentUploadMode.RESIDENCE_PERMIT_BACK,
            viewModel = viewModel.sharedUploadViewModel(),
            modifier = modifier,
            onRemove = { onNavigationEvent(ResidencePermitNavigationEvent.DocumentFileDelete(DocumentUploadMode.RESIDENCE_PERMIT_BACK)) },
            onContinue = { onNavigationEvent(ResidencePermitNavigationEvent.CompleteUpload) },
            onRetry = { onNavigationEvent(ResidencePermitNavigationEvent.RetryUpload) },
        )
    }
}
