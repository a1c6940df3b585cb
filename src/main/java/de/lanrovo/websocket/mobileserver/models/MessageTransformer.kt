package de.lanrovo.websocket.mobileserver.models

/**
 * Writes a client message as the protocol's command word followed by its fields.
 */
object MessageTransformer {
    fun transform(message: ClientMessage): String = when (message) {
        is ClientMessage.Connect -> "connect ${message.protocolVersion} ${message.payload}"
        is ClientMessage.Echo -> "echo ${message.time}"
        is ClientMessage.Request -> "sub ${message.id} ${message.payload}"
        is ClientMessage.Cancel -> "unsub ${message.id}"
    }
}
