/*
 * Runtime error for failing to decode a chat auth token; a nullable reason becomes its message.
 */
package de.lanrovo.customersupport.monitoring.exception

data class ChatUnavailableDecodeAuthTokenException(val reason: String? = null) :
    RuntimeException(reason)
