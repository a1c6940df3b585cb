/*
 * Pairs a supported document type with the label text shown for it in the selection list.
 */
package de.lanrovo.kyc.fourthline.presentation.documentselection

import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.kyc.fourthline.domain.SupportedDocument

data class DocumentUiModel(
    val documentType: SupportedDocument.DocumentType,
    val name: Text
)
