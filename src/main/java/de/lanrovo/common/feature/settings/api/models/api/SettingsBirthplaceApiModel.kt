/*
 * Holds birthplace and birth country, passed unchanged through mapToSettingsBirthplace.
 */
package de.lanrovo.common.feature.settings.api.models.api

data class SettingsBirthplaceApiModel(
    val birthplace: String,
    val birthcountry: String
)
