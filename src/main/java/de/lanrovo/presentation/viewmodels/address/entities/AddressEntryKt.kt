/*
 * Maps a settings Address to AddressEntry, renaming houseNo, zip and countryCode to streetNumber,
 * postalCode and region.
 */
package de.lanrovo.presentation.viewmodels.address.entities

import de.lanrovo.common.feature.settings.domain.Address

fun Address.toAddressEntry() = AddressEntry(
    street = street,
    streetNumber = houseNo,
    postalCode = zip,
    city = city,
    country = country,
    region = countryCode
)
