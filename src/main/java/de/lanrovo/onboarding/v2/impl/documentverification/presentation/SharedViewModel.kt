package de.lanrovo.onboarding.v2.impl.documentverification.presentation

import de.lanrovo.onboarding.v2.impl.documentverification.presentation.common.DocumentUploadMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import java.io.File

sealed class NavigationEvent {
    data class OpenFilePicker(val type: DocumentUploadMode) : NavigationEvent()

    data object Finished : NavigationEvent()
}

/**
 * The document upload shared by its screens: the files chosen per picture, their upload, and
 * where the flow goes next.
 */
interface SharedViewModel {

    data class UploadState(
        val files: Map<DocumentUploadMode, File> = emptyMap(),
        val uploading: Boolean = false,
        val failed: Boolean = false,
    )

    val navigationEvents: Flow<NavigationEvent>
    val uploadState: StateFlow<UploadState>

    /** The document type of a single upload (its backend name). */
    fun setDocumentType(type: String)

    fun onAddFileClicked(type: DocumentUploadMode)
    fun onDocumentFileSelect(type: DocumentUploadMode, file: File)
    fun onDocumentFileDelete(mode: DocumentUploadMode)
    fun onCompleteUpload()
    fun onRetryUpload()
}
