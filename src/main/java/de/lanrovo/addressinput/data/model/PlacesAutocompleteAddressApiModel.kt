/*
 * One autocomplete suggestion: a place id with main text and optional secondary text.
 */
package de.lanrovo.addressinput.data.model

import androidx.annotation.Keep

@Keep
internal data class PlacesAutocompleteAddressApiModel(
        val placeId: String,
        val mainText: String,
        val secondaryText: String?
)
