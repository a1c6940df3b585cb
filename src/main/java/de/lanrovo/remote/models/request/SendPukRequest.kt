/*
 * Immutable value wrapping one puk string, compared and hashed by its content.
 */
package de.lanrovo.remote.models.request

public data class SendPukRequest(
    val puk: String
)
