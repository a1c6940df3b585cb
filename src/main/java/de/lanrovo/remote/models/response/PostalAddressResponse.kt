/*
 * Holds a postal address as four strings: street, house number, postal code and city.
 */
package de.lanrovo.remote.models.response

data class PostalAddressResponse(
    val street: String,
    val houseNo: String,
    val postalCode: String,
    val city: String
)
