/*
 * Drives a payout screen: the view pushes amounts and clicks through Input and reads formatted
 * cash, the reference account, button and validity flags, progress, errors and navigation events
 * through Output. The init block wires everything once. Available cash, settings and total cash
 * are mirrored into private BehaviorSubjects, and each output is derived from them combined with
 * the input subjects. A submit starts a payout process in the repository, and one shared
 * loading-event stream drives the progress bar, the error dialog and, on success, the parameters
 * for the next screen. BehaviorSubject outputs replay their latest value to new subscribers, while
 * PublishSubject outputs deliver events only to current ones.
 */
package de.lanrovo.presentation.viewmodels.payout

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.settings.domain.SettingsOverview
import de.lanrovo.common.feature.settings.domain.SettingsRepository
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.tooling.kotlinextensions.isZero
import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.common.tooling.rx.latestItemFrom
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.domain.interactor.payout.GetAvailableCashForPayoutUseCase
import de.lanrovo.domain.interactor.portfolio.GetTotalCashUseCase
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase
import de.lanrovo.domain.model.portfolio.PayoutProcess
import de.lanrovo.domain.repository.profile.PayoutRepository
import de.lanrovo.presentation.viewmodels.payout.PayoutViewModelContract.Input
import de.lanrovo.presentation.viewmodels.payout.PayoutViewModelContract.Output
import de.lanrovo.presentation.viewmodels.payout.PayoutViewModelContract.ProcessParameters

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.math.BigDecimal

import javax.inject.Inject

class PayoutViewModel @Inject constructor(
    settingsRepository: SettingsRepository,
    private val payoutRepository: PayoutRepository,
    private val phoneNumberUseCase: SecurePhoneNumberUseCase,
    getAvailableCashForPayoutUseCase: GetAvailableCashForPayoutUseCase,
    totalCashUseCase: GetTotalCashUseCase,
) : BaseViewModel(), PayoutViewModelContract, Input, Output {
    /**
     * The view model serves as its own Input and Output, so both properties return this instance.
     */
    override val input: Input = this
    override val output: Output = this
    /**
     * Holds the latest entered amount, which feeds both the button state and the validity flag.
     */
    private val cashOutValueInput = BehaviorSubject.create<BigDecimal>()
    /**
     * Submit and reference-account clicks are PublishSubjects, so a click reaches only chains that
     * are already subscribed and is never replayed.
     */
    private val submitClickedInput = PublishSubject.create<BigDecimal>()
    private val showReferenceAccountInput = PublishSubject.create<Unit>()
    private val availableCashOutput = BehaviorSubject.create<String>()
    private val cashDifferenceOutput = BehaviorSubject.create<Optional<String>>()
    private val referenceAccountOutput = BehaviorSubject.create<String>()
    private val buttonStateOutput = BehaviorSubject.create<Boolean>()
    /**
     * Carries the reference account first and the phone number second, both taken from the latest
     * settings.
     */
    private val startChangeReferenceAccountOutput = PublishSubject.create<Pair<String, String>>()
    private val progressBarIsVisibleOutput = BehaviorSubject.create<Boolean>()
    private val showErrorDialogOutput = PublishSubject.create<ErrorDialogType>()
    private val startNextScreenOutput = PublishSubject.create<ProcessParameters>()
    private val inputIsValidOutput = BehaviorSubject.create<Boolean>()

    /**
     * Formats every euro amount shown, with exactly two decimals and a euro suffix.
     */
    private val cashFormatter = SimpleNumberFormatter(Decimals.Fixed(2), suffix = Suffix.Euro)

    init {
        val cashSubject = BehaviorSubject.create<BigDecimal>()
        // Seeding with zero gives the available-cash output and the button logic a value before
        // the use case emits, so combinations that take the latest cash are not blocked waiting
        // for it.
        bind(getAvailableCashForPayoutUseCase().startWithItem(0.toScaledBigDecimal()), cashSubject)
        val settingSubject = BehaviorSubject.create<SettingsOverview>()
        bind(settingsRepository.settingsOverview(), settingSubject)
        val totalCashSubject = BehaviorSubject.create<BigDecimal>()
        bind(totalCashUseCase(), totalCashSubject)
        // switchMap drops the in-flight payout request when a new submit arrives. share makes the
        // three consumers below use one subscription; without it each of them would call
        // startPayoutProcess separately for the same click. The submitted amount is paired with
        // the result so the next screen receives exactly that amount.
        val submitObservable = submitClickedInput.switchMap { inputCash ->
            payoutRepository.startPayoutProcess(inputCash).map { payoutProcess -> payoutProcess to inputCash }.applyLoadingEventState()
        }.share()
        bind(cashSubject.map { cashFormatter.format(it) }, availableCashOutput)
        bind(
            cashSubject.withLatestFrom(totalCashSubject) { cash, total -> total - cash }.map {
                if (it.isZero()) None else cashFormatter.format(it).toOptional()
            },
            cashDifferenceOutput
        )
        bind(settingSubject.map { it.referenceAccount }, referenceAccountOutput)
        // Starting the input with zero lets the button state be computed before any amount is
        // typed. The leading false covers the time until cash is present, and distinctUntilChanged
        // suppresses repeated identical states.
        bind(
            cashOutValueInput.startWithItem(0.toScaledBigDecimal()).withLatestFrom(cashSubject) { payoutValue, availableCash ->
                isPayoutPossible(payoutValue, availableCash)
            }
                .startWithItem(false)
                .distinctUntilChanged(),
            buttonStateOutput
        )

        bind(
            showReferenceAccountInput.latestItemFrom(settingSubject) { overview ->
                overview.referenceAccount to overview.phoneNumber
            },
            startChangeReferenceAccountOutput
        )

        // Progress, error and success outputs all read the same shared submit stream.
        bind(submitObservable.inProgress(), progressBarIsVisibleOutput)
        bind(submitObservable.failureToErrorDialogType(), showErrorDialogOutput)
        bind(
            submitObservable.isSuccess<Pair<PayoutProcess, BigDecimal>>()
                .map { (payoutProcess, amount) ->
                    createProcessParameters(payoutProcess, amount)
                },
            startNextScreenOutput
        )

        // Unlike the button state, this has no start value and allows zero: it emits only after
        // setCash and checks just that the amount does not exceed available cash. For example, 100
        // of 100 is valid, but 100.01 is not.
        bind(
            cashOutValueInput.withLatestFrom(cashSubject) { payoutValue, availableCash ->
                payoutValue <= availableCash
            },
            inputIsValidOutput
        )
    }

    /**
     * Both amounts must be strictly positive and the payout must not exceed the available cash. 50
     * of 100 gives true, 0 or 120 of 100 give false, and any amount gives false when available
     * cash is zero.
     */
    private fun isPayoutPossible(payoutValue: BigDecimal, availableCash: BigDecimal): Boolean =
        payoutValue > 0.toScaledBigDecimal() && availableCash > 0.toScaledBigDecimal() && payoutValue <= availableCash

    private fun createProcessParameters(
        payoutProcess: PayoutProcess,
        amount: BigDecimal
    ): ProcessParameters {
        val processId = payoutProcess.processId
        // A missing stored phone number becomes an empty string.
        val phoneNumber = phoneNumberUseCase.read().orEmpty()
        // The countdown from the payout process is passed on as the countdownInSeconds argument.
        val tan = payoutProcess.countdownInSeconds

        return ProcessParameters(phoneNumber, processId, tan, amount)
    }

    // region Input

    override fun setCash(inputCash: BigDecimal) {
        // Every amount is forwarded, including ones above available cash; the checks happen in the
        // bound streams.
        cashOutValueInput.onNext(inputCash)
    }

    override fun showReferenceAccountClicked() {
        showReferenceAccountInput.onNext(Unit)
    }

    /**
     * The amount travels with the click rather than being taken from the last setCash value.
     */
    override fun submitClicked(inputCash: BigDecimal) {
        submitClickedInput.onNext(inputCash)
    }

    // endregion Input

    // region Output

    override fun availableCash(): Observable<String> = availableCashOutput

    override fun cashDifference(): Observable<Optional<String>> = cashDifferenceOutput

    override fun referenceAccount(): Observable<String> = referenceAccountOutput

    override fun buttonState(): Observable<Boolean> = buttonStateOutput

    override fun startChangeReferenceAccountProcess(): Observable<Pair<String, String>> = startChangeReferenceAccountOutput

    override fun progressBarIsVisible(): Observable<Boolean> = progressBarIsVisibleOutput

    override fun showErrorDialog(): Observable<ErrorDialogType> = showErrorDialogOutput

    override fun startNextScreen(): Observable<ProcessParameters> = startNextScreenOutput

    override fun isValidInput(): Observable<Boolean> = inputIsValidOutput

    // endregion Output
}
