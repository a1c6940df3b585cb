/*
 * Pairs a city name with its country code, and both fields survive code shrinking.
 */
package de.lanrovo.onboarding.v2.impl.birthplace.data.models

import androidx.annotation.Keep

@Keep
data class BirthplaceSearchApiModel(
    val city: String,
    val countryCode: String,
)
