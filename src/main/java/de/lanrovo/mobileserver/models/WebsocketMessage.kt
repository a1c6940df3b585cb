/*
 * Describes the outgoing client messages, and transform renders each one as a space-separated text
 * command.
 */
package de.lanrovo.mobileserver.models

sealed class WebsocketMessage {
    data class Connect(val protocolVersion: Int, val payload: String) : WebsocketMessage()
    data class Echo(val time: String) : WebsocketMessage()
    data class Subscription(val subscriptionKey: Int, val payload: String) : WebsocketMessage()
    data class UnSubscription(val subscriptionKey: Int) : WebsocketMessage()
}

fun WebsocketMessage.transform(): String {
  // The when covers the sealed class exhaustively, so a new subtype will not compile until it gets
  // a wire format here. Payloads are written as they are, without escaping.
  return when (this) {
    is WebsocketMessage.Connect -> "connect $protocolVersion $payload"
    is WebsocketMessage.Echo -> "echo $time"
    is WebsocketMessage.Subscription -> "sub $subscriptionKey $payload"
    is WebsocketMessage.UnSubscription -> "unsub $subscriptionKey"
  }
}
