package com.welrora.kyc

import java.util.Locale

/**
 * The country codes that the KYC data may name: ISO 3166 three-letter codes, as the app writes the person's
 * nationality and the address's country.
 */
fun getSupportedCountryCodes(): Collection<String> = Locale.getISOCountries().map { Locale("", it).isO3Country }
