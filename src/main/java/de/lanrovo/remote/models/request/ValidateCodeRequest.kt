/*
 * Bundles a token with a code, both required non-null strings.
 */
package de.lanrovo.remote.models.request

data class ValidateCodeRequest(
    val token: String,
    val code: String
)
