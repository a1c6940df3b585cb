package de.lanrovo.websocket.mobileserver.models

/**
 * A message the client sends to the mobile server.
 */
sealed class ClientMessage {
    data class Connect(val protocolVersion: Int, val payload: String) : ClientMessage()
    data class Echo(val time: String) : ClientMessage()
    data class Request(val id: Int, val payload: String) : ClientMessage()
    data class Cancel(val id: Int) : ClientMessage()
}
