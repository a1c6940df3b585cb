/*
 * Epoxy controller that builds one DocumentItemModel row per document UI model, using the document
 * type's name as the row id.
 */
package de.lanrovo.kyc.fourthline.presentation.documentselection

import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.kyc.fourthline.domain.SupportedDocument.DocumentType

class DocumentSelectionController : TREpoxyController() {

    var documents: List<DocumentUiModel> = listOf()
        set(value) {
            field = value
            // Each assignment schedules a rebuild of the rows.
            requestModelBuild()
        }

    var onDocumentClickListener: (DocumentType) -> Unit = {}

    override fun buildModels() {
        documents.forEach { documentUiModel ->
            DocumentItemModel_()
                .id(documentUiModel.documentType.name)
                .documentName(documentUiModel.name)
                .onClickListener { onDocumentClickListener(documentUiModel.documentType) }
                .addTo(this)
        }
    }
}
