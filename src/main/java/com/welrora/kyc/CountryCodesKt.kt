package com.welrora.kyc

import com.welrora.core.internal.CountryCodes

/** The country codes that the KYC data may name. */
fun getSupportedCountryCodes(): Collection<String> = CountryCodes().countryCodes.values
