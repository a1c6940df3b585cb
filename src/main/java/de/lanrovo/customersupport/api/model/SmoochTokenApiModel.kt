/*
 * Holds a token plus an optional metadata map and optional personal details.
 */
package de.lanrovo.customersupport.api.model

import androidx.annotation.Keep

@Keep
internal data class SmoochTokenApiModel(
    val token: String,
    val customerMetadata: Map<String, Any?>?,
    val customerPersonalDetails: CustomerPersonalDetailsApiModel?,
)
