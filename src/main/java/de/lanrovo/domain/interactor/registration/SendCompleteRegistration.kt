/*
 * Invoking asks RegistrationRepository to send the registration completion and returns its Single
 * carrying the resulting AccountStateModel unchanged.
 */
package de.lanrovo.domain.interactor.registration

import de.lanrovo.common.feature.domain.auth.AccountStateModel
import de.lanrovo.domain.repository.user.RegistrationRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SendCompleteRegistration @Inject constructor(private val registrationRepository: RegistrationRepository) {
    operator fun invoke(): Single<AccountStateModel> {
        return registrationRepository.sendCompleteRegistration()
    }
}
