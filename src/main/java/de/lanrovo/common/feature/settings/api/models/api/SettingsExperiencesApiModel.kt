/*
 * Holds a required SettingsExperienceTypeApiModel for each of fund, stock and derivative.
 */
package de.lanrovo.common.feature.settings.api.models.api

data class SettingsExperiencesApiModel(
    val fund: SettingsExperienceTypeApiModel,
    val stock: SettingsExperienceTypeApiModel,
    val derivative: SettingsExperienceTypeApiModel,
)
