package de.lanrovo.domain.model.auth

/**
 * The token the PUK step hands back; the later reset steps send it along.
 */
data class ResetToken(
    val token: String
)
