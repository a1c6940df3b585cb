/*
 * Holds a person's first and last name as two non-null strings.
 */
package de.lanrovo.remote.models.response.settings

data class SettingsNameApiModel(
    val first: String,
    val last: String
)
