/*
 * Loads the list of Terms from the registration repository and emits it once as a Single.
 */
package de.lanrovo.domain.interactor.registration.terms

import de.lanrovo.domain.model.user.Terms
import de.lanrovo.domain.repository.user.RegistrationRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetTerms @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    operator fun invoke(): Single<List<Terms>> = registrationRepository.getTerms()
}
