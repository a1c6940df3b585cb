/*
 * Places address result; every part may be null, so callers must handle a missing street, city or
 * location.
 */
package de.lanrovo.addressinput.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
internal data class PlacesAddressApiModel(
        val street: String?,
        val streetNumber: String?,
        val postalCode: String?,
        val city: String?,
        val country: String?,
        val countryCode: String?,
        val location: PlacesLocationApiModel?,
) {

    /**
     * Gson reads the JSON keys lat and lng into latitude and longitude.
     */
    @Keep
    data class PlacesLocationApiModel(
            @SerializedName("lat") val latitude: Double,
            @SerializedName("lng") val longitude: Double,
    )
}
