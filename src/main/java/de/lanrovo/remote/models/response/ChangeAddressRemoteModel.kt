/*
 * Immutable holder for five address strings, compared and copied by value.
 */
package de.lanrovo.remote.models.response

data class ChangeAddressRemoteModel(
    val street: String,
    val houseNo: String,
    val zip: String,
    val city: String,
    val country: String
)
