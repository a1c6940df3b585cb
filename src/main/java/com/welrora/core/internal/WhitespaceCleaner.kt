package com.welrora.core.internal

/**
 * Removes line breaks and spaces from MRZ text.
 */
internal class WhitespaceCleaner : CountryCodeConverter {

    override fun toCountryCode(mrz: String): String = mrz.replace("\n", "")

    override fun toCountryName(mrz: String): String = mrz.replace(" ", "")

}
