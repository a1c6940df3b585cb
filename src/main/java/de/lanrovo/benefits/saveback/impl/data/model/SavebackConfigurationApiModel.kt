/*
 * Holds the saveback enabled flag and its instrument identifier.
 */
package de.lanrovo.benefits.saveback.impl.data.model

import androidx.annotation.Keep

@Keep
data class SavebackConfigurationApiModel(
    val isEnabled: Boolean,
    val instrumentId: String
)
