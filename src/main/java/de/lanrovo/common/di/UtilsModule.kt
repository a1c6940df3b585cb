/*
 * Dagger module binding the PhoneNumberFormatter interface to GooglePhoneNumberFormatter, which
 * wraps a PhoneNumberUtil the graph must supply.
 */
package de.lanrovo.common.di

import com.google.i18n.phonenumbers.PhoneNumberUtil
import de.lanrovo.common.utils.GooglePhoneNumberFormatter
import de.lanrovo.common.utils.PhoneNumberFormatter
import dagger.Provides
import dagger.Module

@Suppress("unused")
@Module
class UtilsModule {
    @Provides
    fun providePhoneNumberFormatter(phoneNumberUtil: PhoneNumberUtil): PhoneNumberFormatter {
        return GooglePhoneNumberFormatter(phoneNumberUtil)
    }
}
