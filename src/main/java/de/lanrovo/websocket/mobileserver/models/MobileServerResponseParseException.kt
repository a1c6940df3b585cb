/*
 * Module-internal exception type that carries only a caller-supplied message.
 */
package de.lanrovo.websocket.mobileserver.models

internal class MobileServerResponseParseException(
    message: String
) : Exception(message)
