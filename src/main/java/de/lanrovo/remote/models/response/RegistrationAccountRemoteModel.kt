/*
 * Wraps a single boolean flag, registrationAccount, in a data class.
 */
package de.lanrovo.remote.models.response

data class RegistrationAccountRemoteModel(val registrationAccount: Boolean)
