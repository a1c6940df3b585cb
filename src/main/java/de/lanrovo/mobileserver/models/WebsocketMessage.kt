package de.lanrovo.mobileserver.models

/**
 * Subscription and UnSubscription refer to the same subscription through a shared subscriptionKey.
 */
sealed class WebsocketMessage {
    data class Connect(val protocolVersion: Int, val payload: String) : WebsocketMessage()
    data class Echo(val time: String) : WebsocketMessage()
    data class Subscription(val subscriptionKey: Int, val payload: String) : WebsocketMessage()
    data class UnSubscription(val subscriptionKey: Int) : WebsocketMessage()
}
