/*
 * Handles changing an existing reference account. The base class validates and submits the IBAN.
 * This class sends it together with the process id received through setParameters, and signals the
 * next screen once the send succeeds. setParameters needs a ChangeBankAccount with a non-empty id
 * before any submit, since processId stays empty until then.
 */
package de.lanrovo.presentation.viewmodels.bankaccount

import com.gojuno.koptional.None

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.tooling.kotlinextensions.removeSpaces
import de.lanrovo.domain.repository.AssetsRepository
import de.lanrovo.domain.repository.user.ReferenceAccountChangeRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

import java.util.Locale

import javax.inject.Inject

class ChangeBankAccountViewModel @Inject constructor(
    private val referenceAccountChangeRepository: ReferenceAccountChangeRepository,
    private val assetsRepository: AssetsRepository,
    trackErrorEventUseCase: TrackErrorEventUseCase,
    validationStrategy: IbanValidationStrategy,
    jurisdictionGetterUseCase: JurisdictionGetterUseCase,
) : BaseBankAccountViewModel(trackErrorEventUseCase, validationStrategy, jurisdictionGetterUseCase),
    BankAccountViewModelContract {

    /**
     * The view model serves as both its own input and its own output.
     */
    override val input: BankAccountViewModelContract.Input = this
    override val output: BankAccountViewModelContract.Output = this

    /**
     * Empty until setParameters succeeds; it is passed with every change request.
     */
    private var processId: String = ""

    /**
     * Emits when the submit call's loading events count as success according to isSuccess.
     */
    override fun showNextScreen(): Observable<None> {
        return submitObservable.isSuccess<None>()
    }

    /**
     * Normalises the number again, the same way the base class does, before passing it with
     * processId to the repository.
     */
    override fun createSendReferenceAccountCall(bankAccountNumber: String): Completable {
        return referenceAccountChangeRepository.setNewReferenceAccount(
            processId,
            bankAccountNumber.removeSpaces().uppercase(Locale.getDefault())
        )
    }

    /**
     * Throws IllegalArgumentException for Empty or for a ChangeBankAccount with an empty id, so
     * processId keeps its previous value in those cases.
     */
    override fun setParameters(parameters: BankAccountViewModelContract.BankAccountViewModelParameters) {
        processId =
            (parameters as? BankAccountViewModelContract.BankAccountViewModelParameters.ChangeBankAccount)
                ?.processId?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException()
    }
}
