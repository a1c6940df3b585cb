/*
 * Runtime error that must wrap a non-null cause when refreshing the auth token fails.
 */
package de.lanrovo.customersupport.monitoring.exception

data class ChatUnavailableRefreshAuthTokenException(override val cause: Throwable) :
    RuntimeException("Error updating smooch token", cause)
