/*
 * Holds a nullable registration token and country; status code defaults to null.
 */
package de.lanrovo.waitinglist.api.models

import androidx.annotation.Keep

@Keep
data class WaitinglistRegistrationTokenApiModel(
    val registrationToken: String?,
    val country: String?,
    val statusCode: Int? = null
)
