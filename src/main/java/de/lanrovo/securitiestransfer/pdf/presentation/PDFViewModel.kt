/*
 * Drives a PDF screen. On creation it downloads the PDF and publishes the result as an Outcome,
 * waiting for the session token first when the screen is authenticated. Each published outcome
 * turns the loading flag off and makes the save button active only for a downloaded file. A save
 * click reads the latest outcome and emits that file's content URI, or nothing when there is no
 * file. All subscriptions live in one CompositeDisposable, which is cleared together with deleting
 * the cached file when the ViewModel is cleared.
 */
package de.lanrovo.securitiestransfer.pdf.presentation

import android.content.res.Resources
import android.net.Uri

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.None

import de.lanrovo.common.feature.domain.auth.SessionTokenRepository
import de.lanrovo.common.utils.Outcome
import de.lanrovo.coreandroid.extensions.fire
import de.lanrovo.securitiestransfer.R
import de.lanrovo.securitiestransfer.pdf.manager.download.FileDownloader
import de.lanrovo.securitiestransfer.pdf.manager.files.FileManager
import de.lanrovo.securitiestransfer.pdf.presentation.PDFViewModelContract.DownloadError

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.io.File

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class PDFViewModel @Inject constructor(
    @Named("pdfUrl") private val pdfUrl: String,
    @Named("authenticated") private val authenticated: Boolean,
    private val fileDownloader: FileDownloader,
    private val fileManager: FileManager,
    sessionTokenRepository: SessionTokenRepository,
    private val resources: Resources
) : ViewModel(),
    PDFViewModelContract,
    PDFViewModelContract.Input,
    PDFViewModelContract.Output {

    /**
     * Holds every subscription made in init and is cleared in onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * The ViewModel itself implements both sides of the contract.
     */
    override val input: PDFViewModelContract.Input = this
    override val output: PDFViewModelContract.Output = this

    // Input
    private val savePdfClickedSubject = PublishSubject.create<None>()

    // Output
    private val pdfFileSubject = BehaviorSubject.create<Outcome<File, DownloadError>>()
    override val pdfFile: Observable<Outcome<File, DownloadError>>

    private val savePdfSubject = PublishSubject.create<Uri>()
    override val savePdf: Observable<Uri>

    /**
     * Starts false, so the save button is inactive until a download succeeds.
     */
    private val saveButtonIsActiveSubject = BehaviorSubject.createDefault(false)
    override val saveButtonIsActive: Observable<Boolean>

    /**
     * Starts true, and the first pdfFile emission switches it off, whether that emission is a
     * success or an error.
     */
    private val isLoadingSubject = BehaviorSubject.createDefault(true)
    private val isLoadingPdf: Observable<Boolean>

    init {
        // When authenticated, the download waits for the session token and passes it on. Otherwise
        // it runs once with no token.
        val safePdfFileObservable: Observable<Outcome<File, DownloadError>> = if (authenticated) {
            sessionTokenRepository.sessionTokenObservable
                .flatMap { downloadRequest(it) }
                .toObservable()
        } else {
            downloadRequest(null).toObservable()
        }

        safePdfFileObservable
            .subscribeBy(
                onError = Timber::e,
                onNext = pdfFileSubject::onNext
            )
            .addTo(disposables)

        // Any outcome, value or error, ends the loading state.
        pdfFileSubject
            .subscribeBy(
                onError = Timber::e,
                onNext = { isLoadingSubject.onNext(false) }
            )
            .addTo(disposables)

        // True only for Outcome.Value, so a download error leaves the button inactive.
        val saveButtonIsActiveObservable = pdfFileSubject
            .map { it is Outcome.Value }

        saveButtonIsActiveObservable
            .subscribeBy(
                onError = Timber::e,
                onNext = saveButtonIsActiveSubject::onNext
            )
            .addTo(disposables)

        // Each click reads the latest file. Clicks before a successful download emit nothing.
        val saveOutcomeObservable = savePdfClickedSubject
            .flatMap { pdfUri() }

        saveOutcomeObservable
            .subscribeBy(
                onError = Timber::e,
                onNext = savePdfSubject::onNext
            )
            .addTo(disposables)

        pdfFile = pdfFileSubject
        savePdf = savePdfSubject
        saveButtonIsActive = saveButtonIsActiveSubject
        isLoadingPdf = isLoadingSubject
    }

    /**
     * The file name is the screen's title string plus .pdf, so a title Depot gives Depot.pdf.
     */
    private fun downloadRequest(accessToken: String?): Single<Outcome<File, DownloadError>> {
        val fileName = "${resources.getString(R.string.sec_transfer_pdf_nav_title)}.pdf"
        return fileDownloader.download(pdfUrl, fileName, accessToken)
            .map { result ->
                when (result) {
                    is FileDownloader.Result.Success -> Outcome.Value(result.file)
                    // Unknown becomes DownloadError.Unknown, and Failure keeps its HTTP error code
                    // in DownloadError.HttpException.
                    FileDownloader.Result.Unknown -> Outcome.Error(DownloadError.Unknown)
                    is FileDownloader.Result.Failure -> Outcome.Error(DownloadError.HttpException(result.errorCode))
                }
            }
    }

    private fun pdfUri(): Observable<Uri> {
        // Reads the BehaviorSubject's current value synchronously. Before any result the value is
        // null, which falls into the empty branch.
        return when (val outcome = pdfFileSubject.value) {
            is Outcome.Value<File> -> Observable.just(fileManager.contentUriForFile(outcome.value))
            else -> Observable.empty()
        }
    }

    override fun savePdf() {
        savePdfClickedSubject.fire()
    }

    override fun isLoadingPdf() = isLoadingPdf

    override fun onCleared() {
        // Subscriptions are cleared before the current file is deleted, so a download still
        // running no longer reaches pdfFileSubject.
        super.onCleared()
        disposables.clear()
        deletePdfFile()
    }

    private fun deletePdfFile() {
        // Only a successful outcome holds a file to delete. Errors and a missing value do nothing.
        when (val outcome = pdfFileSubject.value) {
            is Outcome.Value<File> -> outcome.value.delete()
            else -> Unit
        }
    }
}
