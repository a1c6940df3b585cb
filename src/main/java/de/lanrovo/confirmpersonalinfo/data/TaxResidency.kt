/*
 * One tax residence: a country code and an optional tax id.
 */
package de.lanrovo.confirmpersonalinfo.data

import androidx.annotation.Keep

@Keep
internal data class TaxResidency(
    val countryCode: String,
    val tin: String?
)
