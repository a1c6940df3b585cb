/*
 * Registration flavour of the phone-number view model. Submitting a number starts account
 * creation, and a successful result opens the SMS-code screen. Shared validation, click and error
 * tracking, flag and country handling are passed up to BasePhoneNumberViewModel. This class
 * supplies only the submit call and the success stream. input and output both return this, so the
 * one instance serves as both contract sides.
 */
package de.lanrovo.presentation.viewmodels.phonenumber

import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.handleLoadingError
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.domain.interactor.user.CreateAccountUseCase

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class RegistrationPhoneNumberViewModel @Inject constructor(
    private val createAccountUseCase: CreateAccountUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    trackClickEventUseCase: TrackClickEventUseCase,
    trackErrorEventUseCase: TrackErrorEventUseCase,
    phoneNumberValidator: PhoneNumberValidator,
    getFlagUrl: GetFlagUrl,
    customerPhoneNumberCountryUseCase: GetCustomerPhoneNumberCountryUseCase,
) : BasePhoneNumberViewModel(
    phoneNumberValidator,
    trackClickEventUseCase,
    trackErrorEventUseCase,
    getFlagUrl,
    customerPhoneNumberCountryUseCase,
) {

    override val input: PhoneNumberViewModelContract.Input
        get() = this

    override val output: PhoneNumberViewModelContract.Output
        get() = this

    /**
     * The stream emits InProgress first, because startWithItem comes after handleLoadingError.
     * Then it emits one result event, or the event produced by handleLoadingError if the use case
     * fails.
     */
    override fun createSubmitCall(e164PhoneNumber: String): Observable<LoadingEvent> {
        return createAccountUseCase(e164PhoneNumber)
            .toObservable()
            .map { maybeUserAccount ->
                val userAccount = maybeUserAccount.toNullable()
                // An empty result still completes the load, but as Normal carrying only the
                // number. It is not Success, so showRegistrationSmsCodeScreen ignores it.
                val event = if (userAccount == null) {
                    LoadingEvent.Normal(e164PhoneNumber)
                } else {
                    // Field order must match the Triple<String, String, Int?> that
                    // showRegistrationSmsCodeScreen declares.
                    val resultTriple = Triple(
                        e164PhoneNumber,
                        userAccount.registrationId,
                        userAccount.countdownInSeconds
                    )
                    LoadingEvent.Success(resultTriple)
                }
                event
            }
            .handleLoadingError()
            .startWithItem(LoadingEvent.InProgress)
    }

    /**
     * Only Success events whose data is the triple pass through to navigation.
     */
    override fun showRegistrationSmsCodeScreen(): Observable<Triple<String, String, Int?>> =
        submitObservable
            .isSuccess<Triple<String, String, Int?>>()
            .doOnNext {
                // The tracking call runs once per emitted event on each subscription.
                trackEventUseCase.invoke(TrackingEvent.PhonenumberProvided)
            }

    @Throws(IllegalArgumentException::class)
    override fun setParameters(parameters: PhoneNumberViewModelContract.PhoneNumberViewModelParameters) {
        // unused
    }
}
