/*
 * Immutable value holding the birthday as a plain string whose format is not checked here.
 */
package de.lanrovo.remote.models.request

public data class SendBirthdayRequest(
    val birthday: String
)
