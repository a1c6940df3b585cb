/*
 * Backs the bank-account step of registration by plugging registration-specific calls into the
 * shared bank-account view model base. When the base submits, it hands the typed account number to
 * `createSendReferenceAccountCall`, which normalizes it and sends it through
 * `RegistrationRepository`. `showNextScreen` builds on the base's `submitObservable`: results that
 * pass `isSuccess` are tracked as `IbanProvided` and then drive navigation.
 */
package de.lanrovo.presentation.viewmodels.bankaccount

import com.gojuno.koptional.None
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.tooling.kotlinextensions.removeSpaces
import de.lanrovo.domain.repository.AssetsRepository
import de.lanrovo.domain.repository.user.RegistrationRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class RegistrationBankAccountViewModel @Inject constructor(
    private val registrationRepository: RegistrationRepository,
    private val assetsRepository: AssetsRepository,
    private val trackEventUseCase: TrackEventUseCase,
    trackErrorEventUseCase: TrackErrorEventUseCase,
    validationStrategy: IbanValidationStrategy,
    jurisdictionGetterUseCase: JurisdictionGetterUseCase
) : BaseBankAccountViewModel(
    trackErrorEventUseCase = trackErrorEventUseCase,
    ibanValidationStrategy = validationStrategy,
    jurisdictionGetterUseCase = jurisdictionGetterUseCase
), BankAccountViewModelContract.Input, BankAccountViewModelContract.Output {
    /**
     * The same instance serves as both the contract's input and output, so callers on either side
     * share one state.
     */
    override val input: BankAccountViewModelContract.Input = this
    override val output: BankAccountViewModelContract.Output = this

    override fun setParameters(parameters: BankAccountViewModelContract.BankAccountViewModelParameters) {
    }

    override fun createSendReferenceAccountCall(bankAccountNumber: String): Completable {
        // The IBAN is sent uppercase and without spaces.
        val upperCaseAndWithoutSpaces = bankAccountNumber.removeSpaces().uppercase()
        return registrationRepository.sendReferenceAccount(upperCaseAndWithoutSpaces)
    }

    override fun showNextScreen(): Observable<None> {
        // Each emission that passes `isSuccess` fires the tracking call once for every subscriber,
        // because `doOnNext` runs per subscription.
        return submitObservable
            .isSuccess<None>()
            .doOnNext { trackEventUseCase(TrackingEvent.IbanProvided) }
    }
}
