/*
 * Pairs an email address with its verified flag for mapToSettingsEmail.
 */
package de.lanrovo.common.feature.settings.api.models.api

data class SettingsEmailApiModel(
    val address: String,
    val verified: Boolean
)
