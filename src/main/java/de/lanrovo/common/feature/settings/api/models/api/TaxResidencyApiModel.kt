/*
 * Pairs a required country code with an optional tin and primary flag.
 */
package de.lanrovo.common.feature.settings.api.models.api

data class TaxResidencyApiModel(
    val countryCode: String,
    val tin: String?,
    val primary: Boolean?,
)
