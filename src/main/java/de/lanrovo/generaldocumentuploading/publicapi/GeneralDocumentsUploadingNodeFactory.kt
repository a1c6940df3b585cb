package de.lanrovo.generaldocumentuploading.publicapi

import androidx.lifecycle.ViewModelProvider
import de.lanrovo.filepickerbottomsheet.publicapi.FilePickerBottomSheetNodeFactory
import de.lanrovo.generaldocumentuploading.presentation.GeneralDocumentsUploadingRootNode
import de.lanrovo.generaldocumentuploading.publicapi.model.DocumentType
import de.lanrovo.generaldocumentuploading.publicapi.model.RequireDocumentInfo
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * The upload of one required document, for the flows that ask for documents. Its view model comes
 * from the component that injects this factory (GeneralDocumentUploadingModule).
 */
class GeneralDocumentsUploadingNodeFactory @Inject constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val filePickerBottomSheetNodeFactory: FilePickerBottomSheetNodeFactory,
) {

    fun create(
        context: NodeContext,
        navigateForward: (DocumentType) -> Unit,
        navigateBackward: () -> Unit,
        requireDocumentInfo: RequireDocumentInfo,
    ): NavNode = GeneralDocumentsUploadingRootNode(
        context,
        requireDocumentInfo,
        viewModelFactory,
        filePickerBottomSheetNodeFactory,
        navigateForward,
        navigateBackward,
    )
}
