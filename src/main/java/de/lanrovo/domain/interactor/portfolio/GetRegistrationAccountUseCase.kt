/*
 * Loads the user's registration account once from the registration account repository. It returns
 * it as a Single and adds no filtering, caching or error mapping of its own.
 */
package de.lanrovo.domain.interactor.portfolio

import de.lanrovo.domain.model.auth.RegistrationAccount
import de.lanrovo.domain.repository.auth.RegistrationAccountRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetRegistrationAccountUseCase @Inject constructor(
    private val registrationAccountRepository: RegistrationAccountRepository
) {

    operator fun invoke(): Single<RegistrationAccount> =
        registrationAccountRepository.getRegistrationAccount()
}
