/*
 * Offers two rows, one per document; each builds a RequireDocumentInfo with args.processId and the
 * ADDITIONAL_DOCUMENT purpose and hands it to onNavigateToUploadAdditionalDocument. Back calls
 * onNavigateBack, and no request is opened here.
 */
package de.lanrovo.profile.personaldata.presentation.name.additionalverificationdocument

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.generaldocumentuploading.publicapi.model.DocumentRequestPurpose
import de.lanrovo.generaldocumentuploading.publicapi.model.DocumentType
import de.lanrovo.generaldocumentuploading.publicapi.model.RequestInfo
import de.lanrovo.generaldocumentuploading.publicapi.model.RequireDocumentInfo
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.impl.ProfileStrings
import de.lanrovo.profile.impl.R

/**
 * Asks which document shows why the name changed; that document is uploaded for the same change.
 */
class AdditionalDocumentNode(
    nodeContext: NodeContext,
    private val args: AdditionalDocumentArgs,
    private val onNavigateBack: () -> Unit,
    private val onNavigateToUploadAdditionalDocument: (RequireDocumentInfo) -> Unit,
) : Node(nodeContext) {

    /**
     * Only the document type and title differ between rows; the process id from args files the
     * upload under the change named there. The marriage certificate row, for example, sends
     * MARRIAGE_CERTIFICATE with uploadMarriageCertificateTitle and that process id.
     */
    private fun upload(type: DocumentType, title: Int) = onNavigateToUploadAdditionalDocument(
        RequireDocumentInfo(
            documentType = type,
            titleResource = title,
            requestInfo = RequestInfo(args.processId, DocumentRequestPurpose.PersonalDetailsChange.ADDITIONAL_DOCUMENT),
        )
    )

    @Composable
    override fun View(modifier: Modifier) {
        // Back is always offered; there is no flag to hide it.
        FeatureScreen(
            title = stringResource(R.string.profile_additional_document_title),
            subtitle = stringResource(R.string.profile_additional_document_subtitle),
            modifier = modifier,
            onBack = onNavigateBack,
        ) {
            // A tap goes straight to the upload, with no confirm step.
            FeatureRow(stringResource(R.string.profile_document_marriage_certificate)) {
                upload(DocumentType.MARRIAGE_CERTIFICATE, ProfileStrings.uploadMarriageCertificateTitle)
            }
            FeatureRow(stringResource(R.string.profile_document_name_change_certificate)) {
                upload(DocumentType.NAME_CHANGE_CERTIFICATE, ProfileStrings.uploadNameChangeCertificateTitle)
            }
        }
    }
}
