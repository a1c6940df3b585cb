/*
 * Picks the title by change type, shows the text for the rejection reason and offers actions
 * according to rejectionThresholdReached. Every action is sent to onNavigate as NavigateBack or
 * StartOver, and the node holds no state of its own.
 */
package de.lanrovo.profile.personaldata.presentation.documentrejection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.impl.R
import de.lanrovo.profile.navigation.DocumentRejectionNavigationEvent
import de.lanrovo.profile.navigation.ProcessDocumentRejectionArgs
import de.lanrovo.profile.personaldata.data.model.ChangeRequestReason
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestType

/**
 * Tells why the documents of a change were rejected. The change can be started again unless the
 * backend's limit of attempts is reached.
 */
class PrivateDataChangeDocumentRejectionNode(
    nodeContext: NodeContext,
    private val args: ProcessDocumentRejectionArgs,
    private val onNavigate: (DocumentRejectionNavigationEvent) -> Unit,
) : Node(nodeContext) {

    @Composable
    override fun View(modifier: Modifier) {
        // Any type other than NAME gets the citizenship title.
        FeatureScreen(
            title = stringResource(
                if (args.type == ChangeRequestType.NAME) R.string.profile_name_change_rejected_title
                else R.string.profile_citizenship_change_rejected_title
            ),
            modifier = modifier,
            onBack = { onNavigate(DocumentRejectionNavigationEvent.NavigateBack) },
        ) {
            FeatureText(stringResource(reasonText(args.reason)))
            // When the limit is reached, only NavigateBack can be sent and close becomes the main
            // button. Otherwise start over is the button and close is a link.
            if (args.rejectionThresholdReached) {
                FeatureText(stringResource(R.string.profile_change_rejected_limit_reached))
                FeatureButton(stringResource(R.string.feature_close)) { onNavigate(DocumentRejectionNavigationEvent.NavigateBack) }
            } else {
                FeatureButton(stringResource(R.string.profile_change_start_over)) { onNavigate(DocumentRejectionNavigationEvent.StartOver) }
                FeatureLink(stringResource(R.string.feature_close)) { onNavigate(DocumentRejectionNavigationEvent.NavigateBack) }
            }
        }
    }

    /**
     * Returns a string resource id that the caller resolves. The when has no else branch, so it
     * must name every reason: a new ChangeRequestReason needs a string here before this compiles.
     */
    private fun reasonText(reason: ChangeRequestReason): Int = when (reason) {
        ChangeRequestReason.DOCUMENT_UNREADABLE -> R.string.profile_rejection_unreadable
        ChangeRequestReason.DOCUMENT_EXPIRED -> R.string.profile_rejection_expired
        ChangeRequestReason.DOCUMENT_MISMATCH -> R.string.profile_rejection_mismatch
        ChangeRequestReason.DOCUMENT_MISSING -> R.string.profile_rejection_missing
        ChangeRequestReason.OTHER -> R.string.profile_rejection_other
    }
}
