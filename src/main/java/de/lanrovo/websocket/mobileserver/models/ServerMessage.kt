package de.lanrovo.websocket.mobileserver.models

import de.lanrovo.mobileserver.models.SubscriptionUpdate

/**
 * A message the mobile server sends: the answer to connect, an echo, or a response to a request.
 */
sealed class ServerMessage {
    object Success : ServerMessage()
    object Failure : ServerMessage()
    data class Echo(val message: String) : ServerMessage()
    data class Response(val update: SubscriptionUpdate) : ServerMessage()

    companion object {
        /**
         * Throws MobileServerResponseParseException for a message that is none of these.
         */
        fun parse(message: String): ServerMessage {
            return try {
                when {
                    message.startsWith("echo ") -> Echo(message.substring(5))
                    message == "connected" -> Success
                    message.startsWith("failed") -> Failure
                    else -> Response(SubscriptionUpdate.parse(message))
                }
            } catch (ex: Exception) {
                throw MobileServerResponseParseException(ex.message ?: "Unknown Exception")
            }
        }
    }
}
