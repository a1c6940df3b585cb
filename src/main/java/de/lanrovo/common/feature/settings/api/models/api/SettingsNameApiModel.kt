/*
 * Pairs a first and a last name, both required non-null strings.
 */
package de.lanrovo.common.feature.settings.api.models.api

data class SettingsNameApiModel(
    val first: String,
    val last: String,
)
