/*
 * The city and country code of a birthplace, both required strings.
 */
package de.lanrovo.confirmpersonalinfo.data

import androidx.annotation.Keep

@Keep
internal data class Birthplace(
    val city: String,
    val countryCode: String
)
