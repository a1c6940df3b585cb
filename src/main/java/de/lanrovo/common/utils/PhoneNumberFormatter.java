/*
 * Converts a phone number string into its international format.
 */
package de.lanrovo.common.utils;

public interface PhoneNumberFormatter {
    String formatInternational(String phone);
}
