/*
 * Identifies an instrument by ISIN, with its logo string and name.
 */
package de.lanrovo.remote.models.response.corporateaction

import androidx.annotation.Keep

@Keep
data class InstrumentApiModel(
    val isin: String,
    val logo: String,
    val name: String,
)
