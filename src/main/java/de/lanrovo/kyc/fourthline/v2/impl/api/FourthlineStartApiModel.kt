/*
 * Bundles an account id, a provider name and an IP address, all required non-null strings.
 */
package de.lanrovo.kyc.fourthline.v2.impl.api

import androidx.annotation.Keep

@Keep
data class FourthlineStartApiModel(
    val authAccountId: String,
    val providerName: String,
    val ipAddress: String
)
