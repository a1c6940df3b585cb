/*
 * Request pairing a phone number with a device key; @Keep blocks shrinker renaming.
 */
package de.lanrovo.accountrecovery.resetphonenumber.data.api.model.kyc

import androidx.annotation.Keep

@Keep
internal data class ResetPhoneNumberKycStartRequest(
    val phoneNumber: String,
    val deviceKey: String
)
