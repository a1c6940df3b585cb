/*
 * Holds a phone number and a device key, neither of which may be null.
 */
package de.lanrovo.accountrecovery.resetpin.data.api.model

import androidx.annotation.Keep

@Keep
data class ResetPinKycStartRequest(
    val phoneNumber: String,
    val deviceKey: String
)
