/*
 * Holds the address fields and checks them in validate, which gathers every broken rule into a
 * list instead of stopping at the first; an empty list means valid.
 */
package com.welrora.kyc

/**
 * The person's address. The country is its three-letter code.
 */
data class Address(
    val street: String? = null,
    val houseNumber: Int? = null,
    val houseNumberAddendum: String? = null,
    val cityCode: String? = null,
    val cityName: String? = null,
    val country: String? = null,
    val region: String? = null,
) {
    fun validate(): List<AddressValidationError> {
        val errors = mutableListOf<AddressValidationError>()
        if (street.isNullOrBlank()) errors += AddressValidationError.INVALID_STREET
        if (houseNumber == null || houseNumber <= 0) errors += AddressValidationError.INVALID_STREET_NUMBER
        // The addendum and region are optional: null passes, but a present blank value fails.
        if (houseNumberAddendum != null && houseNumberAddendum.isBlank()) errors += AddressValidationError.INVALID_STREET_NUMBER_SUFFIX
        if (cityCode.isNullOrBlank()) errors += AddressValidationError.INVALID_POSTAL_CODE
        if (cityName.isNullOrBlank()) errors += AddressValidationError.INVALID_CITY
        // Only three uppercase ASCII letters pass, so "DEU" is valid while "deu" or "DE" fail.
        if (country == null || country.length != 3 || !country.all { it in 'A'..'Z' }) errors += AddressValidationError.INVALID_COUNTRY_CODE
        if (region != null && region.isBlank()) errors += AddressValidationError.INVALID_REGION
        return errors
    }
}
