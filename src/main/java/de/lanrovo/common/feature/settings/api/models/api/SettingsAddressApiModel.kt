/*
 * Carries the postal address fields, which mapToSettingsAddress copies in order.
 */
package de.lanrovo.common.feature.settings.api.models.api

data class SettingsAddressApiModel(
    val street: String,
    val houseNo: String,
    val zip: String,
    val city: String,
    val country: String
)
