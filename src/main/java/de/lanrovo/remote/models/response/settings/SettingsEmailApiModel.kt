/*
 * Holds an email address and a flag telling whether it is verified.
 */
package de.lanrovo.remote.models.response.settings

data class SettingsEmailApiModel(
    val address: String,
    val verified: Boolean
)
