package de.lanrovo.presentation.viewmodels.phonenumber

import de.lanrovo.common.feature.models.Region
import de.lanrovo.domain.repository.user.PhoneNumberSupportedRegionsRepository
import de.lanrovo.presentation.viewmodels.registration.intro.GetCustomerCountryUseCase
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Returns the customer country **if** it is among the supported phone number regions,
 * otherwise (or on error) returns the default region *Region.DE*.
 */
class GetCustomerPhoneNumberCountryUseCase @Inject constructor(
    private val getCustomerCountryUseCase: GetCustomerCountryUseCase,
    private val phoneNumberSupportedRegionsRepository: PhoneNumberSupportedRegionsRepository
) {
    /**
     * Errors from the region fetch and from the customer lookup inside map both reach
     * onErrorReturn, so this Single yields defaultRegion instead of failing.
     */
    operator fun invoke(): Single<Region> =
        phoneNumberSupportedRegionsRepository.supportedRegions()
            .map { supportedRegions ->
                val customerCountry = getCustomerCountryUseCase.invoke()
                // The customer country is read only after the supported regions arrive. Any
                // country not in that list falls back to defaultRegion.
                if (customerCountry in supportedRegions) customerCountry else defaultRegion
            }
            .onErrorReturn { defaultRegion }

    companion object {

        val defaultRegion: Region = Region.DE
    }
}
