/*
 * Five required strings that together describe a postal address, retained by @Keep.
 */
package de.lanrovo.confirmpersonalinfo.data

import androidx.annotation.Keep

@Keep
internal data class AddressApiModel(
    val street: String,
    val streetNo: String,
    val postalCode: String,
    val city: String,
    val countryCode: String
)
