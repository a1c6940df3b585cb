package de.lanrovo.addressinput.data

import de.lanrovo.addressinput.data.model.PlacesAddressApiModel
import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.common.feature.models.Region
import de.lanrovo.domain.model.user.Country
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * An address suggestion: the text shown and the place it stands for.
 */
data class AddressSuggestion(val placeId: String, val title: String, val subtitle: String?)

class AddressInputRepository @Inject internal constructor(private val api: AddressInputApi) {

    fun getCountries(): Single<List<Country>> = api.getCountries().map { response ->
        response.countries.map { Country(it.countryCode.countryName(), it.countryCode, null, false, false) }
    }

    fun autocomplete(query: String, region: Region?): Single<List<AddressSuggestion>> =
        api.autocomplete(query, region?.rawValue).map { places ->
            places.map { AddressSuggestion(it.placeId, it.mainText, it.secondaryText) }
        }

    /**
     * The chosen place as an address; parts the place lacks are left empty for the user to fill in.
     */
    fun getAddress(placeId: String): Single<UserAddress> = api.getPlace(placeId).map { it.toUserAddress() }

    private fun PlacesAddressApiModel.toUserAddress() = UserAddress(
        street = street.orEmpty(),
        houseNumber = streetNumber.orEmpty(),
        postalCode = postalCode.orEmpty(),
        city = city.orEmpty(),
        country = Region(countryCode.orEmpty()),
    )
}
