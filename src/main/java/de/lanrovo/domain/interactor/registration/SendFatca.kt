/*
 * Sends the isUsCitizen answer for FATCA through RegistrationRepository and returns the
 * repository's Completable unchanged.
 */
package de.lanrovo.domain.interactor.registration

import de.lanrovo.domain.repository.user.RegistrationRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class SendFatca @Inject constructor(private val registrationRepository: RegistrationRepository) {
    operator fun invoke(isUsCitizen: Boolean): Completable {
        return registrationRepository.sendFatca(isUsCitizen)
    }
}
