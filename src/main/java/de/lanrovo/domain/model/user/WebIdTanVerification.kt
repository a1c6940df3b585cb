/*
 * Holds the result and message strings of a TAN verification.
 */
package de.lanrovo.domain.model.user

data class WebIdTanVerification(
    val result: String,
    val msg: String
)
