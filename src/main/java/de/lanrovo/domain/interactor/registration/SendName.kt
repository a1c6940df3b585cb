package de.lanrovo.domain.interactor.registration

import de.lanrovo.domain.repository.user.RegistrationRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class SendName @Inject constructor(private val registrationRepository: RegistrationRepository) {
    /**
     * Sends the first and last name as given; completion or error comes from the repository.
     */
    operator fun invoke(firstName: String, lastName: String): Completable {
        return registrationRepository.sendName(firstName, lastName)
    }
}
