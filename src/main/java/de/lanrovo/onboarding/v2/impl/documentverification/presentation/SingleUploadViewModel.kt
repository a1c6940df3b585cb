/*
 * Keeps the chosen files per DocumentUploadMode and runs their upload for the document upload
 * screens. Choosing, removing and asking for the file picker only change the state or emit on
 * navigationEvents; onCompleteUpload picks the backend document type, uploads the files one after
 * another, and emits Finished on success or sets failed on error.
 */
package de.lanrovo.onboarding.v2.impl.documentverification.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.lanrovo.common.feature.onboarding.domain.DocumentVerificationType
import de.lanrovo.domain.interactor.registration.addressverification.GetCustomerDocumentUploadUrlUseCase
import de.lanrovo.domain.interactor.registration.addressverification.UploadCustomerDocumentUseCase
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.common.DocumentUploadMode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.File

/**
 * Uploads the chosen files, each to the upload URL the backend gives for the document's type; a
 * residence permit's pictures all go as a residence permit.
 */
class SingleUploadViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val getCustomerDocumentUploadUrlUseCase: GetCustomerDocumentUploadUrlUseCase,
    private val uploadCustomerDocumentUseCase: UploadCustomerDocumentUseCase,
) : ViewModel(), SharedViewModel {

    /**
     * Buffered channel read as a flow: each event reaches one collector, and one sent while no
     * collector is active waits in the buffer.
     */
    private val events = Channel<NavigationEvent>(Channel.BUFFERED)
    private val state = MutableStateFlow(SharedViewModel.UploadState())
    private var upload: Disposable? = null

    override val navigationEvents: Flow<NavigationEvent> = events.receiveAsFlow()
    override val uploadState: StateFlow<SharedViewModel.UploadState> = state

    override fun setDocumentType(type: String) = savedStateHandle.set(DOCUMENT_TYPE_KEY, type)

    private fun send(event: NavigationEvent) {
        viewModelScope.launch { events.send(event) }
    }

    override fun onAddFileClicked(type: DocumentUploadMode) = send(NavigationEvent.OpenFilePicker(type))

    override fun onDocumentFileSelect(type: DocumentUploadMode, file: File) {
        // The map holds one file per mode, so picking again for a mode replaces its file; clearing
        // failed hides an earlier error.
        state.value = state.value.copy(files = state.value.files + (type to file), failed = false)
    }

    override fun onDocumentFileDelete(mode: DocumentUploadMode) {
        state.value = state.value.copy(files = state.value.files - mode, failed = false)
    }

    override fun onCompleteUpload() {
        val now = state.value
        // With no files nothing is sent, and while an upload runs a second tap does not start
        // another.
        if (now.files.isEmpty() || now.uploading) return
        state.value = now.copy(uploading = true, failed = false)
        // The type follows from the files: with SINGLE_DOCUMENT present, the stored type is used
        // for every file; with, say, RESIDENCE_PERMIT_FRONT and RESIDENCE_PERMIT_BACK, both go as
        // the residence permit type.
        val type = if (DocumentUploadMode.SINGLE_DOCUMENT in now.files) {
            savedStateHandle.get<String>(DOCUMENT_TYPE_KEY).orEmpty()
        } else {
            DocumentVerificationType.RESIDENCE_PERMIT_TYPE.type
        }
        // concat runs the uploads one at a time in the order the files were added; the first error
        // stops the rest and sets failed, and a later call sends every file in the map again.
        upload = Completable.concat(now.files.values.map { file -> uploadFile(type, file) }).subscribe(
            {
                state.value = state.value.copy(uploading = false)
                send(NavigationEvent.Finished)
            },
            { state.value = state.value.copy(uploading = false, failed = true) },
        )
    }

    /**
     * Each file asks for its own upload URL before the file is sent with its MIME type.
     */
    private fun uploadFile(type: String, file: File): Completable = getCustomerDocumentUploadUrlUseCase(type, null)
        .flatMapCompletable { uploadCustomerDocumentUseCase(it.uploadUrl, mimeType(file), file) }

    override fun onRetryUpload() {
        // Resets to a fresh state, dropping the chosen files as well as the failure.
        state.value = SharedViewModel.UploadState()
    }

    /**
     * Disposing the upload in progress keeps its callbacks from running after the view model is
     * cleared.
     */
    override fun onCleared() {
        upload?.dispose()
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): SingleUploadViewModel
    }

    companion object {
        private const val DOCUMENT_TYPE_KEY = "documentType"

        /**
         * Only the extension decides, ignoring case: scan.PDF gives application/pdf; any other
         * extension, or none, gives image/jpeg.
         */
        fun mimeType(file: File): String = if (file.extension.equals("pdf", ignoreCase = true)) "application/pdf" else "image/jpeg"

        /**
         * The factory of the upload's view model, shared by the screens below [owner].
         */
        fun provideFactory(factory: Factory, owner: ViewModelStoreOwner): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Every request gets a new SingleUploadViewModel with an empty SavedStateHandle; the
            // cast holds only when the requested class is SingleUploadViewModel or one of its
            // supertypes.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(SavedStateHandle()) as T
        }
    }
}
