/*
 * Groups four independent allowed flags, one each for ATM, contactless, online and swipe use.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class SecuritySettingsApiModel(
    val atm: SecuritySettingApiModel,
    val contactless: SecuritySettingApiModel,
    val online: SecuritySettingApiModel,
    val swipe: SecuritySettingApiModel,
)
