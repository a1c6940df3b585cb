/*
 * Response of the start call; Keep guards fields that JSON parsing matches by name.
 */
package de.lanrovo.kyc.fourthline.api

import androidx.annotation.Keep

@Keep
data class FourthlineStartApiModel(
    val authAccountId: String,
    val providerName: String,
    val ipAddress: String
)
