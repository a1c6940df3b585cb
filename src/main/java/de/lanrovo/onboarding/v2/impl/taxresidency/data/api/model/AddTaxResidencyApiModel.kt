/*
 * Holds a country code and a tin that may be null, for adding one tax residency.
 */
package de.lanrovo.onboarding.v2.impl.taxresidency.data.api.model

import androidx.annotation.Keep

@Keep
internal data class AddTaxResidencyApiModel(
    val countryCode: String,
    val tin: String?,
)
