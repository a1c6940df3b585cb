package de.lanrovo.addressinput.domain

import de.lanrovo.addressinput.data.AddressInputRepository
import de.lanrovo.countrysearch.v2.domain.CountryListSearchUseCase
import de.lanrovo.domain.model.user.Country
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

/**
 * The countries an address may lie in.
 */
class CountrySearchUseCase @Inject constructor(
    private val addressInputRepository: AddressInputRepository,
) : CountryListSearchUseCase() {

    override fun countries(): Maybe<List<Country>> = addressInputRepository.getCountries().toMaybe()
}
