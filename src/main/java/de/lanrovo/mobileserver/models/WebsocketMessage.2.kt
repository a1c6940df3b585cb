package de.lanrovo.mobileserver.models

/**
 * The when has no else branch, so adding a message subtype breaks compilation here. Each message
 * becomes a space-separated command word followed by its fields.
 */
fun WebsocketMessage.transform(): String {
  return when (this) {
    is WebsocketMessage.Connect -> "connect $protocolVersion $payload"
    is WebsocketMessage.Echo -> "echo $time"
    is WebsocketMessage.Subscription -> "sub $subscriptionKey $payload"
    is WebsocketMessage.UnSubscription -> "unsub $subscriptionKey"
  }
}
