/*
 * Request body for setting the saveback instrument; enabling defaults to true.
 */
package de.lanrovo.benefits.saveback.impl.data.model

import androidx.annotation.Keep

@Keep
data class UpdateSavebackConfigurationApiModel(
    val instrumentId: String,
    val isEnabled: Boolean = true
)
