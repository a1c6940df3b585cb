/*
 * Request model that carries one email address as a string.
 */
package de.lanrovo.remote.models.request

data class SendEmailRequest(
    val email: String
)
