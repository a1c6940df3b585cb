package de.lanrovo.websocket.api.mobileserver

/**
 * The Scarlet lifecycle that reconnect() cycles to reopen the socket.
 */
typealias ReconnectLifecycle = de.lanrovo.mobileserver.ReconnectLifecycle
