/*
 * Provides the EU member regions as the supported phone number regions, with no dependencies.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.common.feature.models.Region
import de.lanrovo.domain.repository.user.PhoneNumberSupportedRegionsRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class EuropePhoneNumberSupportedRegionsRepository @Inject constructor() : PhoneNumberSupportedRegionsRepository {
    /**
     * toList copies the regions into a new list on each call.
     */
    override fun supportedRegions(): Single<List<Region>> =
        Single.just(Region.euMemberRegions.toList())
}
