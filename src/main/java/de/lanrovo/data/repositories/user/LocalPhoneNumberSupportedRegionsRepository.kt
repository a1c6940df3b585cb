/*
 * Answers the supported phone-number regions by handing the call straight to
 * EuropePhoneNumberSupportedRegionsRepository, with no filtering or mapping; unlike the other
 * repositories here, this class is not annotated @Singleton.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.common.feature.models.Region
import de.lanrovo.domain.repository.user.PhoneNumberSupportedRegionsRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class LocalPhoneNumberSupportedRegionsRepository @Inject constructor(
    private val europePhoneNumberSupportedRegionsRepository: EuropePhoneNumberSupportedRegionsRepository,
) : PhoneNumberSupportedRegionsRepository {

    override fun supportedRegions(): Single<List<Region>> =
        europePhoneNumberSupportedRegionsRepository.supportedRegions()
}
