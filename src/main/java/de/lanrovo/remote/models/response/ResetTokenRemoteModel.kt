/*
 * Response model that carries one token string from the backend.
 */
package de.lanrovo.remote.models.response

data class ResetTokenRemoteModel(
    val token: String
)
