/*
 * Request model that carries a first name and a last name.
 */
package de.lanrovo.remote.models.request

data class SendNameRequest(
    val firstName: String,
    val lastName: String
)
