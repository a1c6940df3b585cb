/*
 * Immutable value grouping five address strings, all required and none nullable.
 */
package de.lanrovo.remote.models.request

public data class SendAddressRequest(
    val streetAddress: String,
    val houseNo: String,
    val zip: String,
    val city: String,
    val country: String
)
