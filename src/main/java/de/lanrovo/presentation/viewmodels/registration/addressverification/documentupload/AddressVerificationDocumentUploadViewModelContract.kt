/*
 * Splits a document-upload view model into an Input side that the screen calls and an Output side
 * of RxJava streams that the screen observes. The screen passes a file, an optional issue date and
 * a type string, then calls submitFile.
 */
package de.lanrovo.presentation.viewmodels.registration.addressverification.documentupload

import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.tooling.rx.Consumable

import io.reactivex.rxjava3.core.Observable

import java.io.File
import java.time.LocalDate

interface AddressVerificationDocumentUploadViewModelContract {

    val input : Input
    val output : Output

    sealed class ValidationError {
        data class TooBig(val fileSizeInMb: Long) : ValidationError()
    }

    interface Input {
        fun validateFile(file: File)
        fun setDocumentIssueDate(documentIssueDate: LocalDate?)
        fun setDocumentType(documentType: String)
        fun submitFile()
    }

    interface Output {
        fun submitButtonEnabled(): Observable<Boolean>
        /**
         * Errors come wrapped in Consumable, and the validation value may be null.
         */
        fun validationError(): Observable<Consumable<ValidationError?>>
        fun documentSelected(): Observable<Boolean>
        fun showErrorDialog(): Observable<Consumable<ErrorDialogType>>
        fun progressBarIsVisible(): Observable<Boolean>
        fun showNextScreen(): Observable<Consumable<Unit>>
    }
}
