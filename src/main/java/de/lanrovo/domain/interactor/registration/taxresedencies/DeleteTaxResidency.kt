/*
 * Deletes the tax residency for one region by passing the region's raw value to the registration
 * repository, and completes or fails with that Completable.
 */
package de.lanrovo.domain.interactor.registration.taxresedencies

import de.lanrovo.common.feature.models.Region
import de.lanrovo.domain.repository.user.RegistrationRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class DeleteTaxResidency @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    operator fun invoke(region: Region): Completable = registrationRepository.deleteTaxResidency(region.rawValue)
}
