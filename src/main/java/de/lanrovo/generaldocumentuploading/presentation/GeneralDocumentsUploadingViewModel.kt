/*
 * Keeps the files chosen for one required document in a BehaviorSubject of UiModel and uploads
 * them one after another on submit. Every change copies the current model, so state.value is never
 * null. Navigation goes out as Consumable events on a PublishSubject, which only current
 * subscribers receive.
 */
package de.lanrovo.generaldocumentuploading.presentation

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.generaldocumentuploading.data.GeneralDocumentUploadingRepository
import de.lanrovo.generaldocumentuploading.navigation.GeneralDocumentsUploadingNavigationEvent
import de.lanrovo.generaldocumentuploading.publicapi.model.RequireDocumentInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import javax.inject.Inject

/**
 * The files chosen for one required document (up to its maximum count and size), uploaded
 * together when submitted.
 */
class GeneralDocumentsUploadingViewModel @Inject constructor(
    private val repository: GeneralDocumentUploadingRepository,
) : BaseViewModel() {

    data class UiModel(
        val files: List<File> = emptyList(),
        val tooLarge: Boolean = false,
        val uploading: Boolean = false,
        val failed: Boolean = false,
    )

    private val state = BehaviorSubject.createDefault(UiModel())
    private val navigation = PublishSubject.create<Consumable<GeneralDocumentsUploadingNavigationEvent>>()
    /**
     * Files already uploaded by an earlier submit, which a retry skips. For example, if three
     * files are chosen and the second upload fails, only the first is in this set, so the retry
     * sends the second and third.
     */
    private val uploaded = mutableSetOf<File>()

    val uiModel: Observable<UiModel> = state
    val navigationEvent: Observable<Consumable<GeneralDocumentsUploadingNavigationEvent>> = navigation

    fun canAddFile(info: RequireDocumentInfo): Boolean = state.value!!.files.size < info.maxDocumentCount

    fun onAddFileClicked(info: RequireDocumentInfo) {
        if (canAddFile(info)) navigation.onNext(Consumable(GeneralDocumentsUploadingNavigationEvent.ShowFilePickerBottomSheet))
    }

    /**
     * A file over the limit only sets tooLarge and leaves the list as it is. With fileMaxSizeMB 5
     * the limit is 5 × 1,048,576 = 5,242,880 bytes, so a file of 5,242,881 bytes is rejected. An
     * accepted file is appended, the list is cut to maxDocumentCount, and tooLarge and failed are
     * cleared.
     */
    fun onFileSelected(file: File, info: RequireDocumentInfo) {
        val now = state.value!!
        state.onNext(
            if (file.length() > info.fileMaxSizeMB * BYTES_PER_MB) now.copy(tooLarge = true)
            else now.copy(files = (now.files + file).take(info.maxDocumentCount), tooLarge = false, failed = false)
        )
    }

    /**
     * List minus removes only the first equal entry.
     */
    fun onFileRemoved(file: File) = state.onNext(state.value!!.copy(files = state.value!!.files - file))

    fun onSubmit(info: RequireDocumentInfo, title: String) {
        val now = state.value!!
        if (now.files.isEmpty() || now.uploading) return
        state.onNext(now.copy(uploading = true, failed = false))
        // concat runs the uploads in list order and stops at the first error. If every file was
        // already uploaded, the list is empty, so concat completes at once and DocumentUploaded is
        // emitted.
        Completable.concat(now.files.filterNot { it in uploaded }.map { file -> repository.upload(file, title, info).doOnComplete { uploaded += file } }).observe(
            {
                state.onNext(state.value!!.copy(uploading = false))
                navigation.onNext(Consumable(GeneralDocumentsUploadingNavigationEvent.DocumentUploaded(info.documentType)))
            },
            { state.onNext(state.value!!.copy(uploading = false, failed = true)) },
        )
    }

    fun onBack() = navigation.onNext(Consumable(GeneralDocumentsUploadingNavigationEvent.BackNavigationProfile))

    private companion object {
        const val BYTES_PER_MB = 1024L * 1024L
    }
}
