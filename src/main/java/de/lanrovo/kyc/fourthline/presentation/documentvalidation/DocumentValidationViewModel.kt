package de.lanrovo.kyc.fourthline.presentation.documentvalidation

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.kyc.fourthline.FourthlineTrackingEvents
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.Clock
import java.time.LocalDate
import java.util.Date

class DocumentValidationViewModel(
    clock: Clock,
    documentValidator: DocumentValidator,
    dataCollectionRepository: FourthlineDataCollectionRepository,
    simpleTrackingManager: SimpleTrackingManager
) : BaseViewModel(), DocumentValidationViewModelContract, DocumentValidationViewModelContract.Input, DocumentValidationViewModelContract.Output {

    override fun getInput(): DocumentValidationViewModelContract.Input = this
    override fun getOutput(): DocumentValidationViewModelContract.Output = this

    private val documentNumberInput = PublishSubject.create<String>()
    private val documentIssueDateInput = PublishSubject.create<DateInput>()
    private val documentExpiryDateInput = PublishSubject.create<DateInput>()
    private val submitClickedInput = PublishSubject.create<Unit>()

    private val showDocumentNumberErrorOutput = BehaviorSubject.create<Boolean>()
    private val showIssueDateErrorOutput = BehaviorSubject.create<Boolean>()
    private val showExpiryDateErrorOutput = BehaviorSubject.create<Boolean>()
    private val proceedToNextStepEnabledOutput = BehaviorSubject.create<Boolean>()
    private val proceedToNextStepOutput = BehaviorSubject.create<Consumable<Unit>>()

    override fun getShowDocumentNumberError(): Observable<Boolean> = showDocumentNumberErrorOutput
    override fun getShowIssueDateError(): Observable<Boolean> = showIssueDateErrorOutput
    override fun getShowExpiryDateError(): Observable<Boolean> = showExpiryDateErrorOutput
    override fun getProceedToNextStepEnabled(): Observable<Boolean> = proceedToNextStepEnabledOutput
    override fun getProceedToNextStep(): Observable<Consumable<Unit>> = proceedToNextStepOutput

    // Without an entered expiry date, a date ten years from today is used instead
    internal fun getExpiryDate(input: DateInput, clock: Clock): Date =
        if (input == DateInput.EMPTY) {
            Date.from(LocalDate.now(clock).plusYears(10).atStartOfDay(clock.zone).toInstant())
        } else {
            input.toDate(clock.zone)
        }

    init {
        val validation = BehaviorSubject.create<DocumentValidator.Validation>()
        val documentNumber = BehaviorSubject.create<String>()
        val issueDate = BehaviorSubject.create<DateInput>()
        val expiryDate = BehaviorSubject.create<DateInput>()

        val documentNumberObs = documentNumberInput
            .startWithItem("")

        bind(documentNumberObs, documentNumber)

        val documentIssueDateObs = documentIssueDateInput
            .startWithItem(DateInput.EMPTY)

        bind(documentIssueDateObs, issueDate)

        val documentExpiryDateObs = documentExpiryDateInput
            .startWithItem(DateInput.EMPTY)

        bind(documentExpiryDateObs, expiryDate)

        val documentValidatedObs = Observable
            .combineLatest(documentNumber, issueDate, expiryDate) { number, issue, expiry ->
                documentValidator.validate(number, issue, expiry)
            }

        bind(documentValidatedObs, validation)

        val showDocumentNumberErrorObs = Observable
            .combineLatest(validation, documentNumber) { v, d ->
                if (d.isBlank()) false
                else v.isDocumentNumberInvalid
            }

        bind(showDocumentNumberErrorObs, showDocumentNumberErrorOutput)

        val showIssueDateErrorObs = Observable
            .combineLatest(validation, issueDate) { v, d ->
                if (d.isNotFilledProperlyYet()) false
                else v.isIssueDateInvalid
            }

        bind(showIssueDateErrorObs, showIssueDateErrorOutput)

        val showExpiryDateErrorObs = Observable
            .combineLatest(validation, expiryDate) { v, d ->
                if (d.isNotFilledProperlyYet()) false
                else v.isExpiryDateInvalid
            }

        bind(showExpiryDateErrorObs, showExpiryDateErrorOutput)

        val documentFieldsCompletedObs = validation
            .map(DocumentValidator.Validation::isValid)

        bind(documentFieldsCompletedObs, proceedToNextStepEnabledOutput)

        val documentValidationResult = BehaviorSubject.create<DocumentValidationResult>()

        val documentValidationResultObs = submitClickedInput
            .switchMap {
                Observable
                    .zip(
                        documentNumber,
                        issueDate,
                        expiryDate,
                    ) { documentNo, issueDateValue, expiryDateValue ->
                        DocumentValidationResult(
                            documentNo,
                            issueDateValue.toDate(clock.zone),
                            getExpiryDate(expiryDateValue, clock),
                        )
                    }
                    .take(1)
            }

        bind(documentValidationResultObs, documentValidationResult)

        observe(documentValidationResult) {
            dataCollectionRepository.attach(it)
        }

        val goToAddressScanScreenObs = documentValidationResult
            .map { Consumable(Unit) }

        bind(goToAddressScanScreenObs, proceedToNextStepOutput)

        val documentIdFieldTappedObs = Observable
            .merge(
                documentNumberInput.skip(1).map { FourthlineTrackingEvents.DocumentValidation.Field.DOCUMENT_NUMBER },
                documentIssueDateInput.skip(1).map { FourthlineTrackingEvents.DocumentValidation.Field.ISSUE_DATE },
                documentExpiryDateInput.skip(1).map { FourthlineTrackingEvents.DocumentValidation.Field.EXPIRY_DATE }
            )
            .take(1)

        observe(documentIdFieldTappedObs) {
            simpleTrackingManager.track(FourthlineTrackingEvents.DocumentValidation.fieldTapped(it))
        }
    }

    override fun documentNumber(number: String) {
        documentNumberInput.onNext(number)
    }

    override fun documentIssueDate(date: DateInput) {
        documentIssueDateInput.onNext(date)
    }

    override fun documentExpiryDate(date: DateInput) {
        documentExpiryDateInput.onNext(date)
    }

    override fun submitButtonClicked() {
        submitClickedInput.onNext(Unit)
    }
}
