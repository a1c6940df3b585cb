/*
 * Exception whose message is the raw payload, also exposed as a property.
 */
package de.lanrovo.websocket.api.mobileserver

data class MobileServerClientError(val payload: String) : Exception(payload)
