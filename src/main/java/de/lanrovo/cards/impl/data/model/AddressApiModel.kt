/*
 * Holds a postal address as an immutable value, in which only address2 and careOfLine may be null.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class AddressApiModel(
    val firstName: String,
    val lastName: String,
    val postalCode: String,
    val city: String,
    val countryCode: String,
    val address1: String,
    val address2: String?,
    val careOfLine: String?,
)
