/*
 * Groups a name, one address line, city, postal code, country and phone number, all as plain
 * strings.
 */
package de.lanrovo.cards.impl.data.pushprovisioning.model

import androidx.annotation.Keep

@Keep
internal data class PushProvisioningAddressApiModel(
    val name: String,
    val address1: String,
    val city: String,
    val postalCode: String,
    val country: String,
    val phoneNumber: String
)
