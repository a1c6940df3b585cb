/*
 * Groups one SettingsExperienceTypeApiModel each for fund, stock and derivative experience.
 */
package de.lanrovo.remote.models.response.settings

data class SettingsExperiencesApiModel(
    val fund: SettingsExperienceTypeApiModel,
    val stock: SettingsExperienceTypeApiModel,
    val derivative: SettingsExperienceTypeApiModel
)
