/*
 * One tax residency from a response, where tin and primary may be null.
 */
package de.lanrovo.tax.data.model.response

import androidx.annotation.Keep

@Keep
data class TaxResidencyApiModel(
    val countryCode: String,
    val tin: String?,
    val primary: Boolean?,
)
