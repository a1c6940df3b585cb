/*
 * Runtime error holding the unsupported chat deeplink, which is also repeated in its message.
 */
package de.lanrovo.customersupport.monitoring.exception

data class ChatDeeplinkNotSupported(val deeplink: String): RuntimeException("Chat deeplink not supported: $deeplink")
