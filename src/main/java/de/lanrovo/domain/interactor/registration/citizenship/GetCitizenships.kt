/*
 * Reads the user's current citizenships from the registration repository as one list.
 */
package de.lanrovo.domain.interactor.registration.citizenship

import de.lanrovo.domain.model.user.Citizenship
import de.lanrovo.domain.repository.user.RegistrationRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class GetCitizenships @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    /**
     * DeleteAllCitizenships uses this list to decide which regions to delete.
     */
    operator fun invoke(): Single<List<Citizenship>> = registrationRepository.getCitizenships()
}
