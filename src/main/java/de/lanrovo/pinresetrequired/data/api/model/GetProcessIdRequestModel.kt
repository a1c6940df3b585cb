/*
 * Request model that sends a token together with the device key.
 */
package de.lanrovo.pinresetrequired.data.api.model

import androidx.annotation.Keep

@Keep
data class GetProcessIdRequestModel(
    val token: String,
    val deviceKey: String
)
