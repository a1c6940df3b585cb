/*
 * Turns callbacks from a document scanner into screen state that the view can observe. Each
 * callback pushes into its own PublishSubject, and init wires those subjects through mapping,
 * timing and throttling into BehaviorSubjects, which the view reads through the Output getters.
 * Step updates and step successes share one stream of step pairs. That stream shows a step at once
 * and can swap it for a fallback after ten seconds. Step successes are also collected in a list.
 * The final success wraps the MRZ data for the view and attaches the result, together with the
 * collected step results, to the repository.
 */
package de.lanrovo.kyc.fourthline.presentation.documentscanner

import com.welrora.core.DocumentType
import com.welrora.core.mrz.IdlMrzInfo
import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.core.mrz.MrzInfo
import com.welrora.vision.document.DocumentScannerError
import com.welrora.vision.document.DocumentScannerResult
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentScannerStepResult
import com.welrora.vision.document.DocumentScannerStepWarning

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import de.lanrovo.kyc.fourthline.domain.SupportedDocument

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Optional

import java.util.concurrent.TimeUnit

internal class DocumentScannerViewModel(
    schedulerProvider: SchedulerProvider,
    dataCollectionRepository: FourthlineDataCollectionRepository,
    documentType: SupportedDocument.DocumentType,
) : BaseViewModel(), DocumentScannerViewModelContract,
    DocumentScannerViewModelContract.Input,
    DocumentScannerViewModelContract.Output {

    /**
     * The class serves as its own Input and Output, so both getters return this same instance.
     */
    override fun getInput(): DocumentScannerViewModelContract.Input = this
    override fun getOutput(): DocumentScannerViewModelContract.Output = this

    private val stepInput: PublishSubject<DocumentScannerStep> = PublishSubject.create()
    private val stepSuccessInput: PublishSubject<DocumentScannerStepResult> = PublishSubject.create()
    private val warningsInput: PublishSubject<List<DocumentScannerStepWarning>> = PublishSubject.create()
    private val errorInput: PublishSubject<DocumentScannerError> = PublishSubject.create()
    private val successInput: PublishSubject<DocumentScannerResult> = PublishSubject.create()

    /**
     * BehaviorSubjects replay their latest value, so a subscriber that joins late still gets the
     * current step, warning, error and proceed event.
     */
    private val documentStepOutput: BehaviorSubject<DocumentStep> = BehaviorSubject.create()
    private val documentWarningsOutput: BehaviorSubject<Optional<Text>> = BehaviorSubject.create()
    private val documentErrorOutput: BehaviorSubject<DocumentError> = BehaviorSubject.create()
    private val proceedToNextOutput: BehaviorSubject<Consumable<MrzInformation>> = BehaviorSubject.create()
    /**
     * This list grows with each onStepSuccess and is not cleared in this class, so it holds every
     * step result reported during this view model's lifetime.
     */
    private val stepResults: ArrayList<DocumentScannerStepResult> = arrayListOf()

    init {
        val documentSteps: BehaviorSubject<DocumentSteps> = BehaviorSubject.create()
        // Emits the step right away and, if a fallback exists, switches to it after 10 seconds
        documentSteps
            .switchMap { steps ->
                if (steps.fallbackStep == null)
                    // With no fallback, the step is emitted once and stays until the next pair
                    // arrives. Because of switchMap, a new pair disposes of any pending timer, so
                    // a stale fallback never replaces a newer step.
                    Observable.just(steps.step)
                else
                    Observable
                        .timer(10, TimeUnit.SECONDS, schedulerProvider.computation())
                        .map { steps.fallbackStep }
                        .startWithItem(steps.step)
            }
            .bind(documentStepOutput)

        // Step updates and step successes both feed documentSteps, so whichever arrived last
        // decides which step is shown.
        stepInput
            .map { with(DocumentScannerMapper) { it.mapToDocumentSteps(documentType) } }
            .bind(documentSteps)

        stepSuccessInput
            .map { with(DocumentScannerMapper) { it.mapToSuccessDocumentSteps() } }
            .bind(documentSteps)

        // This is a second subscription to the same subject, so each success result is both mapped
        // above and stored here.
        stepSuccessInput
            .observe { stepResults.add(it) }

        // throttleFirst passes one list and drops any that arrive within the next second. For
        // example, lists at 0 ms, 400 ms and 1200 ms yield only those at 0 ms and 1200 ms.
        warningsInput
            .throttleFirst(1, TimeUnit.SECONDS, schedulerProvider.computation())
            .switchMap {
                when {
                    // An empty list clears the warning. Otherwise only the first warning is mapped
                    // and shown.
                    it.isEmpty() -> Observable.just(Optional.empty())
                    else -> Observable
                        .just(it)
                        .map { warnings -> warnings.first() }
                        .map { Optional.of(with(DocumentScannerMapper) { it.mapToWarning() }) }
                }
            }
            .bind(documentWarningsOutput)

        errorInput
            .map { with(DocumentScannerMapper) { it.mapToError() } }
            .bind(documentErrorOutput)

        successInput
            .map { it.mrzInfo.toDomain() }
            .map { Consumable(it) }
            .bind(proceedToNextOutput)

        // This runs on the same success as the mapping above. It passes stepResults as collected
        // so far, together with the scanner result.
        successInput.observe { result ->
            val type = with(DocumentTypeMapper) { documentType.mapToFourthline() }
            dataCollectionRepository.attach(type, result, stepResults)
        }
    }

    /**
     * Only MrtdMrzInfo carries a document number and an expiry date. IdlMrzInfo and null both give
     * MrzInformation(null, null).
     */
    private fun MrzInfo?.toDomain(): MrzInformation =
        when (this) {
            is MrtdMrzInfo -> MrzInformation(
                documentNumber,
                MrzInformation.ExpiryDate.fromFourthlineDocumentScannerResult(expirationDate)
            )
            is IdlMrzInfo -> MrzInformation(null, null)
            null -> MrzInformation(null, null)
        }

    /**
     * Each on method only forwards to its subject, and all processing happens in the chains built
     * in init. PublishSubjects do not replay, so events sent with no subscriber attached are lost.
     */
    override fun onStepUpdate(step: DocumentScannerStep) {
        stepInput.onNext(step)
    }

    override fun onStepSuccess(result: DocumentScannerStepResult) {
        stepSuccessInput.onNext(result)
    }

    override fun onWarnings(warnings: List<DocumentScannerStepWarning>) {
        warningsInput.onNext(warnings)
    }

    override fun onError(error: DocumentScannerError) {
        errorInput.onNext(error)
    }

    override fun onSuccess(result: DocumentScannerResult) {
        successInput.onNext(result)
    }

    /**
     * The getters expose the subjects as plain Observables, so callers can subscribe but cannot
     * emit.
     */
    override fun getDocumentStep(): Observable<DocumentStep> = documentStepOutput
    override fun getWarning(): Observable<Optional<Text>> = documentWarningsOutput
    override fun getError(): Observable<DocumentError> = documentErrorOutput
    override fun getProceedToNext(): Observable<Consumable<MrzInformation>> = proceedToNextOutput
}
