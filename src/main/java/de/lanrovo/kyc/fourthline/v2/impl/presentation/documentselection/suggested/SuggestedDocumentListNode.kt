/*
 * Shows the documents from DocumentSelectionParams, one row each, in the order given, and reports
 * taps through the callbacks. The node keeps no state of its own. The label extension below maps
 * each document type to a display string and folds the variants of one kind onto a single name.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.suggested

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.kyc.fourthline.v2.impl.R
import de.lanrovo.kyc.fourthline.v2.impl.domain.DocumentType
import de.lanrovo.kyc.fourthline.v2.impl.domain.SuggestedDocument
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.DocumentSelectionParams
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext

/**
 * The documents suggested for the customer's country, each under its title (or the name of its
 * type), and, where the params allow it, the way to another document.
 */
class SuggestedDocumentListNode(
    context: NodeContext,
    private val params: DocumentSelectionParams,
    private val onBack: () -> Unit,
    private val onDocumentClick: (SuggestedDocument) -> Unit,
    private val onAnotherDocumentClick: () -> Unit,
) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(
            title = stringResource(R.string.kyc_fourthline_document_selection_title),
            modifier = modifier,
            onBack = onBack,
        ) {
            // A document with a title shows that title; one without falls back to its type's
            // label. For example, a FRENCH_ID_CARD with a null title shows the ID card name.
            params.documents.forEach { document ->
                FeatureRow(
                    title = document.title ?: stringResource(document.type.label()),
                    subtitle = document.subtitle,
                    onClick = { onDocumentClick(document) },
                )
            }
            // Shown only when the params allow it; otherwise the customer can only pick a listed
            // document or go back.
            if (params.isAnotherDocumentSelectionEnabled) {
                FeatureLink(stringResource(R.string.kyc_fourthline_document_selection_another_document), onClick = onAnotherDocumentClick)
            }
        }
    }
}

/** The name of a document type, as the first document selection shows it. */
internal fun DocumentType.label(): Int = when (this) {
    // The when has no else branch, so adding a DocumentType stops this from compiling until the
    // new type gets a label.
    DocumentType.PASSPORT -> R.string.onboarding_kyc_fourthline_document_selection_passport
    // The French and Dutch variants share the general names, so rows without a title cannot be
    // told apart by their label.
    DocumentType.ID_CARD, DocumentType.FRENCH_ID_CARD -> R.string.onboarding_kyc_fourthline_document_selection_id_card
    DocumentType.DRIVERS_LICENSE, DocumentType.DUTCH_DRIVERS_LICENSE -> R.string.onboarding_kyc_fourthline_document_selection_drivers_license
    DocumentType.RESIDENCE_PERMIT, DocumentType.FRENCH_RESIDENCE_PERMIT -> R.string.onboarding_kyc_fourthline_document_selection_residence_permit_card
}
