/*
 * Declares the PDF screen's view-model contract: one save action comes in, and streams of the
 * download outcome, save URIs, save-button state and loading state go out, along with the errors a
 * download can end with.
 */
package de.lanrovo.securitiestransfer.pdf.presentation

import android.net.Uri

import de.lanrovo.common.utils.Outcome

import io.reactivex.rxjava3.core.Observable

import java.io.File

interface PDFViewModelContract {
    val input: Input
    val output: Output

    interface Input {
        fun savePdf()
    }

    interface Output {
        val pdfFile: Observable<Outcome<File, DownloadError>>
        val savePdf: Observable<Uri>
        val saveButtonIsActive: Observable<Boolean>
        fun isLoadingPdf(): Observable<Boolean>
    }

    sealed class DownloadError {
        object Unknown : DownloadError()
        data class HttpException(val errorCode: Int) : DownloadError()
    }
}
