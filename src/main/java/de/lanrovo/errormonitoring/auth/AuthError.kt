/*
 * Abstract base for auth errors, where each subclass passes its own fixed message.
 */
package de.lanrovo.errormonitoring.auth

abstract class AuthError(message: String) : Exception(message)
