/*
 * Sends the accepted term identifiers to the registration repository and completes or fails with
 * the repository's Completable.
 */
package de.lanrovo.domain.interactor.registration.terms

import de.lanrovo.domain.repository.user.RegistrationRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class AddTerms @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    operator fun invoke(acceptedTerms: List<String>): Completable = registrationRepository.sendTerms(acceptedTerms)
}
