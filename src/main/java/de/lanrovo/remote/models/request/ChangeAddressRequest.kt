/*
 * Groups five required, non-null address strings into one value compared field by field.
 */
package de.lanrovo.remote.models.request

data class ChangeAddressRequest(
    val street: String,
    val houseNo: String,
    val postalCode: String,
    val city: String,
    val country: String
)
