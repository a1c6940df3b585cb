package de.lanrovo.addressinput.data

import de.lanrovo.addressinput.data.model.CountriesApiModel
import de.lanrovo.addressinput.data.model.PlacesAddressApiModel
import de.lanrovo.addressinput.data.model.PlacesAutocompleteAddressApiModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The countries an address may lie in, and the address search: suggestions for a typed text, then
 * the full address of a chosen suggestion.
 */
internal interface AddressInputApi {

    @GET("/api/v2/address/countries")
    fun getCountries(): Single<CountriesApiModel>

    @GET("/api/v2/address/autocomplete")
    fun autocomplete(
        @Query("query") query: String,
        @Query("countryCode") countryCode: String?,
    ): Single<List<PlacesAutocompleteAddressApiModel>>

    @GET("/api/v2/address/places/{placeId}")
    fun getPlace(@Path("placeId") placeId: String): Single<PlacesAddressApiModel>
}
