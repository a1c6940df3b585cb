package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.domain.interactor.portfolio.ChangeRegistrationAccountUseCase
import de.lanrovo.domain.interactor.portfolio.GetRegistrationAccountUseCase
import de.lanrovo.domain.model.auth.RegistrationAccount
import de.lanrovo.domain.repository.auth.RegistrationAccountRepository
import de.lanrovo.presentation.viewmodels.settings.sharesnameregistration.SharesNameRegistrationViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The shares name registration's view model: the choice that the backend holds is the one a change is measured
 * against, so there is nothing to send until the customer changes it.
 */
class SharesNameRegistrationViewModelTest {

    @Test
    fun `the loaded choice leaves nothing to send until it is changed`() {
        val load = SingleSubject.create<RegistrationAccount>()
        val repository = object : RegistrationAccountRepository {
            override fun getRegistrationAccount(): Single<RegistrationAccount> = load
            override fun changeRegistrationAccount(abort: Boolean): Single<RegistrationAccount> = Single.just(RegistrationAccount(abort))
        }
        val viewModel = SharesNameRegistrationViewModel(GetRegistrationAccountUseCase(repository), ChangeRegistrationAccountUseCase(repository))
        val enabled = viewModel.output.submitButtonEnabled().test()

        load.onSuccess(RegistrationAccount(true))
        assertEquals(false, enabled.values().last())

        viewModel.input.activateSharesNameRegistration(false)
        assertEquals(true, enabled.values().last())
    }
}
