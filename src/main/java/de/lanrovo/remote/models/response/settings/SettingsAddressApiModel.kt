/*
 * Holds a postal address as five non-null string fields.
 */
package de.lanrovo.remote.models.response.settings

data class SettingsAddressApiModel(
    val street: String,
    val houseNo: String,
    val zip: String,
    val city: String,
    val country: String
)
