/*
 * Fetches the stored tax residencies from the registration repository as a Single list;
 * DeleteAllTaxResidencies uses it to find each region to delete.
 */
package de.lanrovo.domain.interactor.registration.taxresedencies

import de.lanrovo.common.feature.settings.domain.TaxResidency
import de.lanrovo.domain.repository.user.RegistrationRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetTaxResidencies @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    operator fun invoke(): Single<List<TaxResidency>> = registrationRepository.getTaxResidencies()
}
