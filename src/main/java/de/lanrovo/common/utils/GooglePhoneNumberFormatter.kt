/*
 * Renders raw phone numbers in international format.
 */
package de.lanrovo.common.utils

import com.google.i18n.phonenumbers.PhoneNumberUtil

internal class GooglePhoneNumberFormatter(private val phoneNumberUtil: PhoneNumberUtil) :
    PhoneNumberFormatter {

    override fun formatInternational(rawPhoneNumber: String): String {
        // With no default region, parse throws unless the input starts with a plus and a country
        // code.
        val number = phoneNumberUtil.parse(rawPhoneNumber, null)
        return phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    }
}
