/*
 * Runs the SMS code confirmation of a payout on top of BaseSmsCodeViewModel, sending the code
 * through PayoutRepository. setParameters must be called first with PayoutParameters; it stores
 * the process id used by resend and submit, and the amount shown after success. A submitted code
 * goes to sendSmsCode, and its loading states flow into submitLoadingStateSubject. Those states
 * carry a Payout payload holding the formatted amount, which startNextScreen then emits. This flow
 * has no number reset path and hides both the number-not-available option and the cancel icon.
 */
package de.lanrovo.presentation.viewmodels.smscode

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.repository.profile.PayoutRepository
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeSuccessParameters
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.math.BigDecimal
import javax.inject.Inject
import timber.log.Timber

class PayoutSmsCodeViewModel @Inject constructor(
    private val payoutRepository: PayoutRepository,
    trackClickEventUseCase: TrackClickEventUseCase,
    trackErrorEventUseCase: TrackErrorEventUseCase
) : BaseSmsCodeViewModel(trackClickEventUseCase, trackErrorEventUseCase) {

    override val input: SmsCodeViewModelContract.Input = this
    override val output: SmsCodeViewModelContract.Output = this

    private var processId: String = ""
    /**
     * Zero until setParameters replaces it.
     */
    private var amount: BigDecimal = 0.0.toScaledBigDecimal()
    /**
     * Renders the amount with exactly two decimals and a euro suffix for the success payload.
     */
    private val amountFormatter = SimpleNumberFormatter(
        decimals = Decimals.Fixed(2),
        suffix = Suffix.Euro
    )

    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: SmsCodeViewModelContract.SmsCodeViewModelParameters) {
        // Rejects every other parameter subtype with IllegalArgumentException, leaving fields
        // untouched.
        if (parameters !is SmsCodeViewModelContract.SmsCodeViewModelParameters.PayoutParameters) throw IllegalArgumentException()

        processId = parameters.processId.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException()
        // The amount is taken as given, with no check for zero or negative values.
        amount = parameters.amount
    }

    // region overrides

    override fun resendCodeCall(): Single<Countdown> {
        return payoutRepository.resendSmsCode(processId)
    }

    override fun submitPin(validationCode: String) {
        // The amount is formatted when submitPin runs, so a later setParameters call does not
        // change a payload already built. Errors go only to Timber and never reach
        // submitLoadingStateSubject.
        disposables += payoutRepository.sendSmsCode(processId, validationCode)
            .applyLoadingEventState(
                SmsCodeSuccessParameters.Payout(amount = amountFormatter.format(amount))
            )
            .subscribeBy(onError = Timber::e, onNext = { submitLoadingStateSubject.onNext(it) })
    }

    /**
     * Payout has no mobile number reset step, so this does nothing.
     */
    override fun startMobileNumberResetProcess() {
    }

    override fun numberNotAvailableIsVisible(): Observable<Boolean> = Observable.just(false)
    /**
     * Keeps the cancel icon out of the toolbar for this flow.
     */
    override fun showProcessCancelToolbarIcon(): Observable<Boolean> = Observable.just(false)

    /**
     * Only successes tied to the Payout payload lead on, widened by map { it } to the common
     * success type.
     */
    override fun startNextScreen(): Observable<SmsCodeSuccessParameters> =
        submitLoadingStateSubject.isSuccess<SmsCodeSuccessParameters.Payout>().map { it }

    // endregion
}
