/*
 * Forwards the user's accept or decline choice for the registration account to the repository. It
 * returns the resulting registration account once, as a Single.
 */
package de.lanrovo.domain.interactor.portfolio

import de.lanrovo.domain.model.auth.RegistrationAccount
import de.lanrovo.domain.repository.auth.RegistrationAccountRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ChangeRegistrationAccountUseCase @Inject constructor(
    private val registrationAccountRepository: RegistrationAccountRepository
) {

    operator fun invoke(accept: Boolean): Single<RegistrationAccount> =
        registrationAccountRepository.changeRegistrationAccount(accept)
}
