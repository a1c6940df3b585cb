/*
 * Records a new tax residency by passing the tax number and region to the registration repository,
 * then emits the list of residencies the repository returns.
 */
package de.lanrovo.domain.interactor.registration.taxresedencies

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.domain.TaxResidency
import de.lanrovo.domain.repository.user.RegistrationRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AddTaxResidencyUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    /**
     * The region is sent as its rawValue, and taxNumber is passed through unchanged, null
     * included.
     */
    operator fun invoke(taxNumber: String?, region: Region): Single<List<TaxResidency>> =
        registrationRepository.addTaxResidency(taxNumber, region.rawValue)
}
