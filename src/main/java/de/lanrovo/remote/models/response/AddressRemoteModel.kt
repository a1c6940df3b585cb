/*
 * Models an address whose every part, country code included, may be null.
 */
package de.lanrovo.remote.models.response

data class AddressRemoteModel(
    val street: String?,
    val streetNumber: String?,
    val postalCode: String?,
    val city: String?,
    val country: String?,
    val countryCode: String?
)
