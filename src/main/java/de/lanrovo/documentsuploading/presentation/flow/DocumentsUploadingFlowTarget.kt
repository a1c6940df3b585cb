/*
 * Models where the document upload flow points: either still loading, or showing one pending
 * document with a transition type, and both can be parceled.
 */
package de.lanrovo.documentsuploading.presentation.flow

import android.os.Parcelable
import de.lanrovo.documentsuploading.data.api.model.PendingDocumentApiModel
import de.lanrovo.documentsuploading.presentation.flow.DocumentsUploadingTransition.TransitionType
import kotlinx.parcelize.Parcelize

internal sealed class DocumentsUploadingFlowTarget : Parcelable {
    @Parcelize
    object Loading : DocumentsUploadingFlowTarget()

    /**
     * Parcelize writes both constructor properties to the parcel, so each must be a type it can
     * write.
     */
    @Parcelize
    data class Step(
        val pendingDocument: PendingDocumentApiModel,
        val transitionType: TransitionType
    ) : DocumentsUploadingFlowTarget()
}
