package de.lanrovo.waitinglist.domain.model

/**
 * The token of a waiting list registration; statusCode is the HTTP status of the registration
 * request (200 when the email is confirmed), null when the token was looked up.
 */
data class WaitinglistRegistrationToken(
    val registrationToken: String?,
    val country: String?,
    val statusCode: Int? = null
)
