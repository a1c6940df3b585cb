package de.lanrovo.waitinglist.api.models

/**
 * Request object with the email address to resend the email to.
 */
data class WaitinglistResendEmailRequest(
    val email: String
)
