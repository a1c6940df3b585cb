/*
 * Converts between country names and country codes in both directions.
 */
package com.welrora.core.internal;

public interface CountryCodeConverter {
    String toCountryCode(String countryName);

    String toCountryName(String countryCode);
}
