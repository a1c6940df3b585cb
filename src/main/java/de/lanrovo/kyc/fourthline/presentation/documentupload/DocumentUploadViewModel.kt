/*
 * Runs a KYC document upload screen as an Rx pipeline. One upload attempt starts when the view
 * model is built, and another starts on each retry. Each attempt first makes sure a location is
 * attached to the collected data, then zips the data, fetches an upload URL, uploads the zip and
 * confirms it. Every attempt emits RequestState values into one shared subject. The screen's
 * loading/error state, a progress text and a proceed-to-next-screen event are all derived from
 * that subject.
 */
package de.lanrovo.kyc.fourthline.presentation.documentupload

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.kyc.fourthline.R
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import de.lanrovo.kyc.fourthline.domain.FourthlineDocumentRepository
import de.lanrovo.kyc.fourthline.domain.FourthlineLocationRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit

class DocumentUploadViewModel(
    private val dataCollectionRepository: FourthlineDataCollectionRepository,
    private val documentRepository: FourthlineDocumentRepository,
    private val locationRepository: FourthlineLocationRepository,
    schedulerProvider: SchedulerProvider,
) : BaseViewModel(),
    DocumentUploadViewModelContract,
    DocumentUploadViewModelContract.Input,
    DocumentUploadViewModelContract.Output {
    override fun getInput(): DocumentUploadViewModelContract.Input = this
    override fun getOutput(): DocumentUploadViewModelContract.Output = this

    /**
     * Retry clicks pushed here are bound into startUpload, and each one starts a fresh upload
     * attempt.
     */
    private val retryClickedInput = PublishSubject.create<Unit>()

    /**
     * The outputs are BehaviorSubjects, so a screen that subscribes late still receives the latest
     * value.
     */
    private val progressStatusOutput = BehaviorSubject.create<Text>()
    private val proceedToNextScreenOutput = BehaviorSubject.create<Consumable<Unit>>()
    private val uiStateOutput = BehaviorSubject.create<UiState>()

    override fun getProgressStatus(): Observable<Text> = progressStatusOutput
    override fun getProceedToNextScreen(): Observable<Consumable<Unit>> = proceedToNextScreenOutput
    override fun getUiState(): Observable<UiState> = uiStateOutput


    init {
        val requestState = BehaviorSubject.create<RequestState>()
        val startUpload = BehaviorSubject.create<Unit>()

        // startWithItem(Unit) launches the first attempt without any retry. Because of switchMap,
        // a retry that arrives mid-attempt disposes of the running attempt and starts over.
        val uploadRequest = startUpload.startWithItem(Unit)
            .switchMap {
                if (dataCollectionRepository.isLocationAvailable()) {
                    uploadZip()
                } else {
                    locationRepository.getLastLocation()
                        // Without a last known location, wait up to 30 seconds for a fresh one
                        .onErrorResumeNext {
                            locationRepository.getUpdatedLocation()
                                .timeout(30, TimeUnit.SECONDS, schedulerProvider.computation())
                        }
                        .flatMapObservable { location ->
                            dataCollectionRepository.attach(location)
                            // attach runs before uploadZip is called, and uploadZip reads
                            // getKycInfo eagerly when it is called. So the zip is built from data
                            // that already holds the location. A failed lookup or a timeout
                            // becomes RequestState.Failed.
                            uploadZip()
                        }
                        .onErrorReturn { error -> RequestState.Failed(error) }
                        .startWithItem(RequestState.FetchingLocation)
                }
            }

        bind(uploadRequest, requestState)
        bind(retryClickedInput, startUpload)

        // Each Success becomes one Consumable event, which the screen uses to move to the next
        // step.
        val successfulUploadRequest = requestState
            .ofType(RequestState.Success::class.java)
            .map { Consumable<Unit>(Unit) }

        bind(successfulUploadRequest, proceedToNextScreenOutput)

        // Every non-failed state, including Success, keeps the screen loading. The initial LOADING
        // covers the time before requestState emits anything.
        val uiState = requestState.map { state ->
            when (state) {
                is RequestState.Zipping,
                is RequestState.Confirming,
                is RequestState.Success,
                is RequestState.FetchingLocation -> UiState.LOADING
                is RequestState.Failed -> UiState.ERROR
            }
        }.startWithItem(UiState.LOADING)
        bind(uiState, uiStateOutput)

        // Success reuses the zipping text, so the message does not change at the moment navigation
        // is triggered.
        val progressStatus = requestState.map { state ->
            fun string(res: Int): Text = Text.string(res)
            when (state) {
                is RequestState.Success, is RequestState.Zipping, is RequestState.Confirming -> string(R.string.onboarding_kyc_fourthline_upload_zipping)
                is RequestState.FetchingLocation -> string(R.string.onboarding_kyc_fourthline_upload_geolocation)
                is RequestState.Failed -> string(R.string.onboarding_kyc_fourthline_upload_waiting_error)
            }
        }
        bind(progressStatus, progressStatusOutput)
    }

    /**
     * Single.zip requests the zip file and the upload URL together, and both must succeed before
     * the upload starts. A normal run emits Zipping, then Success once upload and confirmation
     * complete. Any error along the way yields Zipping, then Failed.
     */
    private fun uploadZip(): Observable<RequestState> =
        Single.zip(
            documentRepository.createZip(dataCollectionRepository.getKycInfo()),
            documentRepository.getUploadUrl()
        ) { zipFileUri: URI, uri: URI -> UploadInformation(zipFileUri, uri) }
            .flatMap { information: UploadInformation ->
                val file = File(information.zipFileUri.path)

                // The zip is uploaded from the local file at the URI's path, and confirmation is
                // requested only after the upload completes.
                return@flatMap documentRepository.uploadZip(information.uploadUri.toString(), file)
                    .andThen(documentRepository.confirmUploadStatus())
                    .toSingleDefault<RequestState>(RequestState.Success)
            }.toObservable()
            .onErrorReturn { error -> RequestState.Failed(error) }
            .startWithItem(RequestState.Zipping)
            .share()

    override fun retryClicked() {
        retryClickedInput.onNext(Unit)
    }

    /**
     * Pairs the local zip location with the remote upload target.
     */
    private data class UploadInformation(val zipFileUri: URI, val uploadUri: URI)

    /**
     * The steps of one upload attempt. Failed carries the error that ended the attempt.
     */
    private sealed class RequestState {
        object Zipping : RequestState()
        object FetchingLocation : RequestState()
        object Confirming : RequestState()
        object Success : RequestState()
        data class Failed(val error: Throwable) : RequestState()
    }

    /**
     * The two screen modes derived from RequestState.
     */
    enum class UiState {
        LOADING,
        ERROR
    }
}
