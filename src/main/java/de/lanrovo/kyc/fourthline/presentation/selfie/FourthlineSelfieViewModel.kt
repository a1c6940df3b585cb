/*
 * Turns selfie scanner callbacks into streams of screen state. Each callback override pushes its
 * value into a matching input subject. The init block maps each input into an output subject, and
 * the getters expose those outputs as observables. A success fans out three ways: a success
 * header, a proceed event two seconds later, and handing the result to the data collection
 * repository.
 */
package de.lanrovo.kyc.fourthline.presentation.selfie

import com.welrora.vision.selfie.SelfieScannerError
import com.welrora.vision.selfie.SelfieScannerResult
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.SelfieScannerWarning
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.kyc.fourthline.R
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * A view model that communicates selfie camera state changes with
 * the user interface.
 *
 * @note Warnings are throttled: the first warning list in each one-second
 * window is shown and later ones within that window are dropped.
 */
class FourthlineSelfieViewModel(
    schedulerProvider: SchedulerProvider,
    fourthlineSelfieMapper: FourthlineSelfieMapper,
    dataCollectionRepository: FourthlineDataCollectionRepository,
) : BaseViewModel(),
    FourthlineSelfieViewModelContract,
    FourthlineSelfieViewModelContract.Input,
    FourthlineSelfieViewModelContract.Output {
    override fun getInput(): FourthlineSelfieViewModelContract.Input = this
    override fun getOutput(): FourthlineSelfieViewModelContract.Output = this

    /**
     * Inputs are PublishSubjects that hold no value; only the callback overrides below feed them.
     */
    private val stepInput = PublishSubject.create<SelfieScannerStep>()
    private val warningsInput = PublishSubject.create<List<SelfieScannerWarning>>()
    private val errorInput = PublishSubject.create<SelfieScannerError>()
    private val successInput = PublishSubject.create<SelfieScannerResult>()

    /**
     * Outputs are BehaviorSubjects, so a new subscriber, such as a recreated view, gets the latest
     * value at once.
     */
    private val selfieStepOutput = BehaviorSubject.create<SelfieStep>()
    private val selfieWarningsOutput = BehaviorSubject.create<Optional<Text>>()
    private val selfieErrorOutput = BehaviorSubject.create<SelfieError>()
    private val selfieSuccessOutput = BehaviorSubject.create<Text>()
    private val proceedToNextOutput = BehaviorSubject.create<Consumable<Unit>>()

    init {

        // mapToStep raises an error for MANUAL_SELFIE, so that step ends up as an error on this
        // stream rather than a value.
        stepInput
            .map(fourthlineSelfieMapper::mapToStep)
            .bind(selfieStepOutput)

        warningsInput
            .throttleFirst(1, TimeUnit.SECONDS, schedulerProvider.computation())
            .switchMap { warnings ->
                if (warnings.isEmpty()) {
                    // An empty list emits Optional.empty, which lets the screen clear a warning it
                    // is showing.
                    Observable.just(Optional.empty<Text>())
                } else {
                    // Only the first warning of a non-empty list is shown; for example,
                    // [FACE_TOO_FAR, EYES_CLOSED] yields only the face-too-far text.
                    Observable.just(warnings)
                        .map { it.first() }
                        .map(fourthlineSelfieMapper::mapToWarning)
                        .map { Optional.of(it) }
                }
            }
            .bind(selfieWarningsOutput)

        // The error value is not read; every error maps to the same retry title and subtitle.
        errorInput
            .map {
                SelfieError(
                    title = Text.string(R.string.onboarding_kyc_fourthline_selfie_error_retry_header),
                    subtitle = Text.string(R.string.onboarding_kyc_fourthline_selfie_error_retry_subheader)
                )
            }
            .bind(selfieErrorOutput)

        successInput
            .map { Text.string(R.string.onboarding_kyc_selfie_success_header) }
            .bind(selfieSuccessOutput)

        // The proceed event is wrapped in a Consumable and emitted two seconds after the success
        // header, on the computation scheduler.
        successInput
            .map { Consumable(Unit) }
            .delay(2, TimeUnit.SECONDS, schedulerProvider.computation())
            .bind(proceedToNextOutput)

        // This is a separate subscription to the same success input, so the result reaches the
        // repository right away and does not wait for the delay.
        successInput
            .observe { result ->
                dataCollectionRepository.attach(result)
            }

    }

    override fun onStepUpdate(step: SelfieScannerStep) {
        stepInput.onNext(step)
    }

    override fun onWarnings(warnings: List<SelfieScannerWarning>) {
        warningsInput.onNext(warnings)
    }

    override fun onError(error: SelfieScannerError) {
        errorInput.onNext(error)
    }

    override fun onSuccess(result: SelfieScannerResult) {
        successInput.onNext(result)
    }

    /**
     * The getters return the subjects typed as Observable, so callers can subscribe but cannot
     * push values.
     */
    override fun getSelfieStep(): Observable<SelfieStep> = selfieStepOutput
    override fun getWarning(): Observable<Optional<Text>> = selfieWarningsOutput
    override fun getError(): Observable<SelfieError> = selfieErrorOutput
    override fun getSuccess(): Observable<Text> = selfieSuccessOutput
    override fun getProceedToNext(): Observable<Consumable<Unit>> = proceedToNextOutput

}
