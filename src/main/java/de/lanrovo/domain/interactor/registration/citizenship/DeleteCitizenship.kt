/*
 * Removes one citizenship, chosen by its Region, by calling the registration repository's
 * deleteCitizenship.
 */
package de.lanrovo.domain.interactor.registration.citizenship

import de.lanrovo.common.feature.models.Region
import de.lanrovo.domain.repository.user.RegistrationRepository

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject

class DeleteCitizenship @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    /**
     * DeleteAllCitizenships calls this once for each citizenship.
     */
    operator fun invoke(region: Region): Completable =
        registrationRepository.deleteCitizenship(region)
}
