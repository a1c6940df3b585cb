/*
 * Runtime error that must wrap a non-null cause when getting the chat token fails.
 */
package de.lanrovo.customersupport.monitoring.exception

data class ChatUnavailableObtainAuthTokenException(override val cause: Throwable) : RuntimeException("Error getting JWT chat token", cause)
