/*
 * Drives a document-upload step of address verification with RxJava streams. A picked file is
 * checked for size, and on submit the latest picked file is uploaded to a URL fetched for the
 * current document type and issue date, after which registration completion is sent. View calls
 * push into PublishSubjects that feed one shared validation stream, and its results fan out into
 * BehaviorSubjects the view observes. The document type and issue date are read only when a submit
 * is processed, so they should be set before submitFile.
 */
package de.lanrovo.presentation.viewmodels.registration.addressverification.documentupload

import androidx.lifecycle.ViewModel
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.ValidationInput
import de.lanrovo.common.models.ValidationState
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.validateOrSubmit
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.domain.interactor.registration.SendCompleteRegistration
import de.lanrovo.domain.interactor.registration.addressverification.GetCustomerDocumentUploadUrlUseCase
import de.lanrovo.domain.interactor.registration.addressverification.UploadCustomerDocumentUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import java.time.LocalDate
import javax.inject.Inject
import timber.log.Timber

class AddressVerificationDocumentUploadViewModel @Inject constructor(
    trackErrorEventUseCase: TrackErrorEventUseCase,
    private val getCustomerDocumentUploadUrlUseCase: GetCustomerDocumentUploadUrlUseCase,
    private val getDocumentMimeType: GetDocumentMimeType,
    private val uploadCustomerDocumentUseCase: UploadCustomerDocumentUseCase,
    private val sendCompleteRegistration: SendCompleteRegistration
) : ViewModel(), AddressVerificationDocumentUploadViewModelContract,
    AddressVerificationDocumentUploadViewModelContract.Input, AddressVerificationDocumentUploadViewModelContract.Output {

    /**
     * Both halves of the contract resolve to this instance, so the view talks to the view model
     * directly.
     */
    override val input = this
    override val output = this

    private val disposables = CompositeDisposable()

    /**
     * PublishSubjects keep no value, so an event sent with no subscriber is lost; each one is
     * subscribed in init.
     */
    private val submitInput = PublishSubject.create<Unit>()
    private val fileSubject = PublishSubject.create<File>()
    private val validateSubject = PublishSubject.create<ValidationInput<File>>()

    private val submitButtonEnabledOutput = BehaviorSubject.createDefault(false)
    private val uploadInProgressOutput = BehaviorSubject.create<Boolean>()
    private val documentSelectedOutput = BehaviorSubject.create<Boolean>()
    private val errorOutput = BehaviorSubject.create<Consumable<ErrorDialogType>>()
    private val validationErrorOutput =
        BehaviorSubject.create<Consumable<AddressVerificationDocumentUploadViewModelContract.ValidationError?>>()
    private val showNextScreenOutput = BehaviorSubject.create<Consumable<Unit>>()

    /**
     * Read inside switchMap at submit time, so the values current at that moment are the ones sent
     * with the upload URL request.
     */
    private var documentType: String = ""
    private var documentIssueDate: LocalDate? = null

    init {
        // Every picked file is wrapped as a validation-only request, which runs the size check
        // without uploading.
        fileSubject.map {
            ValidationInput.ValidationOnly<File>(it)
        }.subscribeBy(
            onError = { Timber.e(it) },
            onNext = { validateSubject.onNext(it) }
        ).addTo(disposables)

        // share() gives the subscribers below one common upstream subscription, so each input is
        // validated once.
        val validateOrSubmit = validateSubject
            .validateOrSubmit({ document, _ ->
                validateFileSize(document)
            }, true)
            .share()

        // switchMap disposes a still-running upload chain when a new submit arrives. The chain
        // fetches an upload URL, uploads the file with its MIME type, then sends registration
        // completion, maps the result to Unit and wraps it in loading events.
        val response = validateOrSubmit
            .ofType(ValidationState.Submit::class.java)
            .map { it.data as File }
            .switchMap { file ->
                getCustomerDocumentUploadUrlUseCase.invoke(documentType, documentIssueDate)
                    .map { it.uploadUrl }
                    .flatMapCompletable { url ->
                        uploadCustomerDocumentUseCase.invoke(
                            url = url,
                            mimeType = getDocumentMimeType.invoke(file),
                            file = file
                        )
                    }.andThen(sendCompleteRegistration.invoke())
                    .map { }
                    .applyLoadingEventState()
            }
            .share()

        // withLatestFrom only emits once fileSubject has produced a file, so a submit before any
        // file is picked is dropped; otherwise the most recent file is resubmitted through the
        // validation stream.
        submitInput.withLatestFrom(fileSubject) { _, file ->
            file
        }.map {
            ValidationInput.Submit(it)
        }.subscribeBy(
            onError = { Timber.e(it) },
            onNext = { validateSubject.onNext(it) }
        ).addTo(disposables)

        // Submit states are filtered out so that submitting does not clear the validated flag.
        // Example: a valid file gives true, and an in-progress upload gives true, so the button is
        // disabled; a later event that is not InProgress enables it again.
        Observable.combineLatest(
            validateOrSubmit
                .filter { it !is ValidationState.Submit<*> }
                .map { it is ValidationState.Valid<*> }
                .startWithItem(false),
            response.map { it is LoadingEvent.InProgress }.startWithItem(false),
            { validated, isSubmitInProgress -> validated && !isSubmitInProgress }
        ).subscribeBy(
            onError = { Timber.e(it) },
            onNext = { submitButtonEnabledOutput.onNext(it) }
        ).addTo(disposables)

        // Only Invalid payloads of the contract's ValidationError type reach the view, wrapped in
        // Consumable so each error is shown once.
        validateOrSubmit.ofType(ValidationState.Invalid::class.java)
            .map { it.data }
            .ofType(AddressVerificationDocumentUploadViewModelContract.ValidationError::class.java)
            .map { Consumable(it) }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { validationErrorOutput.onNext(it) }
            ).addTo(disposables)

        // True for Valid and Submit states; any other state, such as Invalid, reports no selected
        // document.
        validateOrSubmit
            .map { it is ValidationState.Valid<*> || it is ValidationState.Submit<*> }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { documentSelectedOutput.onNext(it) }
            ).addTo(disposables)

        response.map { it is LoadingEvent.InProgress }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { uploadInProgressOutput.onNext(it) }
            )
            .addTo(disposables)

        // Failed loading events are turned into dialog types and tracked before reaching the view.
        response
            .failureToErrorDialogType()
            .trackErrorEvent(trackErrorEventUseCase::invoke)
            .map { Consumable(it) }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { errorOutput.onNext(it) }
            ).addTo(disposables)

        // Each successful upload and completion emits a one-time navigation event.
        response
            .ofType(LoadingEvent.Success::class.java)
            .map { Consumable(Unit) }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { showNextScreenOutput.onNext(it) }
            ).addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription made in init, so no stream keeps pushing into the subjects
        // after the view model is gone.
        disposables.clear()
    }

    override fun setDocumentType(type: String) {
        documentType = type
    }

    override fun setDocumentIssueDate(documentIssueDate: LocalDate?) {
        this.documentIssueDate = documentIssueDate
    }

    override fun validateFile(file: File) {
        fileSubject.onNext(file)
    }

    override fun submitFile() = submitInput.onNext(Unit)

    /**
     * The limit is 100 × 1024 × 1024 = 104,857,600 bytes, and a file of exactly that size is
     * valid. The reported size uses integer division: 150,000,000 bytes becomes 146,484 KB and
     * then 143 MB.
     */
    private fun validateFileSize(document: File): ValidationState =
        if (document.length() > 100 * 1024 * 1024) {
            ValidationState.Invalid(
                AddressVerificationDocumentUploadViewModelContract.ValidationError.TooBig(
                    (document.length() / 1024 / 1024)
                )
            )
        } else ValidationState.Valid(document)

    /**
     * BehaviorSubjects replay their latest value, so a view that subscribes again gets the current
     * state immediately.
     */
    override fun progressBarIsVisible(): Observable<Boolean> = uploadInProgressOutput

    override fun showErrorDialog(): Observable<Consumable<ErrorDialogType>> = errorOutput

    override fun validationError(): Observable<Consumable<AddressVerificationDocumentUploadViewModelContract.ValidationError?>> =
        validationErrorOutput

    override fun documentSelected(): Observable<Boolean> = documentSelectedOutput

    override fun submitButtonEnabled(): Observable<Boolean> = submitButtonEnabledOutput

    override fun showNextScreen(): Observable<Consumable<Unit>> = showNextScreenOutput
}
