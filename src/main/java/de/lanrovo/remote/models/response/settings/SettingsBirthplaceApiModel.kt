/*
 * Holds a birthplace and a birth country as two non-null strings.
 */
package de.lanrovo.remote.models.response.settings

data class SettingsBirthplaceApiModel(
    val birthplace: String,
    val birthcountry: String,
)
