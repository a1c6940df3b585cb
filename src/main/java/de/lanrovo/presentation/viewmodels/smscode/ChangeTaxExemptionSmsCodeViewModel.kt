/*
 * Handles the SMS-code step for a tax exemption change, backed by exemptionOrderRepository.
 * setParameters must run first to store the process id and phone number that every later call
 * uses. submitPin validates the entered code, wraps the outcome into loading events carrying a
 * ProcessId, and feeds them into submitLoadingStateSubject from BaseSmsCodeViewModel.
 * startNextScreen listens to that subject. Both the number-not-available option and the
 * process-cancel toolbar icon are switched off.
 */
package de.lanrovo.presentation.viewmodels.smscode

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.repository.user.ExemptionOrderRepository
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeSuccessParameters.ProcessId
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeViewModelParameters
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract.SmsCodeViewModelParameters.ChangeParameters
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class ChangeTaxExemptionSmsCodeViewModel @Inject constructor(
    private val exemptionOrderRepository: ExemptionOrderRepository,
    trackClickEventUseCase: TrackClickEventUseCase,
    trackErrorEventUseCase: TrackErrorEventUseCase
) : BaseSmsCodeViewModel(trackClickEventUseCase, trackErrorEventUseCase),
    SmsCodeViewModelContract.Input,
    SmsCodeViewModelContract.Output {
    /**
     * Both contract sides point at this instance, so input calls change what output streams
     * report.
     */
    override val input: SmsCodeViewModelContract.Input = this
    override val output: SmsCodeViewModelContract.Output = this

    /**
     * Stays empty until setParameters succeeds, and resendCodeCall and submitPin send whatever
     * value is stored here.
     */
    private var processId = ""
    private var phoneNumber = ""

    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: SmsCodeViewModelParameters) {
        // Any type other than ChangeParameters throws IllegalArgumentException.
        when (parameters) {
            is ChangeParameters -> {
                // getValueFromParameter maps an empty string to null, and the elvis operator turns
                // that into IllegalArgumentException. The id is assigned before the number is
                // checked, so ("p1", "") stores "p1" and then throws.
                processId = getValueFromParameter(parameters.processId) ?: throw IllegalArgumentException()
                phoneNumber = getValueFromParameter(parameters.phoneNumber) ?: throw IllegalArgumentException()
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    /**
     * Returns null only for the empty string. Blank input such as " " passes through unchanged.
     */
    private fun getValueFromParameter(parameterValue: String): String? =
        if (parameterValue.isNotEmpty()) parameterValue else null

    override fun startMobileNumberResetProcess() {}

    override fun numberNotAvailableIsVisible(): Observable<Boolean> = Observable.just(false)

    /**
     * Emits a single false, like numberNotAvailableIsVisible, so this flow offers neither option.
     */
    override fun showProcessCancelToolbarIcon(): Observable<Boolean> = Observable.just(false)

    override fun resendCodeCall(): Single<Countdown> =
        exemptionOrderRepository.resendSmsCode(processId)

    override fun submitPin(validationCode: String) {
        // Each call adds a new subscription to disposables. Errors reaching subscribeBy are only
        // logged and do not reach submitLoadingStateSubject.
        disposables += exemptionOrderRepository.validateCode(processId, validationCode)
            .applyLoadingEventState(
                data = ProcessId(processId, phoneNumber = phoneNumber)
            )
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    submitLoadingStateSubject.onNext(it)
                }
            )
    }

    /**
     * Keeps what isSuccess selects for ProcessId, so the next screen gets the id and phone number
     * attached in submitPin. map only widens the type.
     */
    override fun startNextScreen(): Observable<SmsCodeViewModelContract.SmsCodeSuccessParameters> =
        submitLoadingStateSubject.isSuccess(ProcessId::class.java).map { it }
}
