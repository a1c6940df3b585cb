package de.lanrovo.waitinglist.domain.model

/**
 * Registration token of the waiting list with its country; statusCode is the HTTP status where the
 * call reports one (email registration), null otherwise.
 */
data class WaitinglistRegistrationToken(
    val registrationToken: String?,
    val country: String?,
    val statusCode: Int? = null
)
