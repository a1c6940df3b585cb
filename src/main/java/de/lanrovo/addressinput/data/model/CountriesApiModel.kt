/*
 * Payload listing countries by Region code; @Keep stops code shrinking from renaming or removing
 * these classes.
 */
package de.lanrovo.addressinput.data.model

import androidx.annotation.Keep

import de.lanrovo.common.feature.models.Region

@Keep
internal data class CountriesApiModel(val countries: List<CountryApiModel>) {

    @Keep data class CountryApiModel(val countryCode: Region)
}
