/*
 * Immutable address value; every part, including houseNo and postalCode, is kept as text.
 */
package de.lanrovo.domain.model.user

data class PostalAddress(
    val street: String,
    val houseNo: String,
    val postalCode: String,
    val city: String,
    val country: String
)
