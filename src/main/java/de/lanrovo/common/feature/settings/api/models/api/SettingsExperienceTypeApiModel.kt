/*
 * Holds one experience category's trade count, level and warning flag, which mapToExperienceType
 * copies.
 */
package de.lanrovo.common.feature.settings.api.models.api

data class SettingsExperienceTypeApiModel(
    val tradeCount: Int,
    val level: String,
    val showRiskWarning: Boolean
)
