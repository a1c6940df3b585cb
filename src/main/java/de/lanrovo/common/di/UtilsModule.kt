package de.lanrovo.common.di

import com.google.i18n.phonenumbers.PhoneNumberUtil
import de.lanrovo.common.utils.GooglePhoneNumberFormatter
import de.lanrovo.common.utils.PhoneNumberFormatter

@Suppress("unused")
class UtilsModule {
    /**
     * Callers get the PhoneNumberFormatter interface, backed by the given PhoneNumberUtil.
     */
    fun providePhoneNumberFormatter(phoneNumberUtil: PhoneNumberUtil): PhoneNumberFormatter {
        return GooglePhoneNumberFormatter(phoneNumberUtil)
    }
}
