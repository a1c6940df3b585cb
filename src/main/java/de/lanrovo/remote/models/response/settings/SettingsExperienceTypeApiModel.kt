/*
 * Holds the trade count, level and risk-warning flag for one experience type.
 */
package de.lanrovo.remote.models.response.settings

data class SettingsExperienceTypeApiModel(
    val tradeCount: Int,
    val level: String,
    val showRiskWarning: Boolean,
)
