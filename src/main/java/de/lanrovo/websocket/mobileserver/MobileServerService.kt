package de.lanrovo.websocket.mobileserver

/**
 * The Scarlet websocket service: text and byte messages in, text messages out, socket events.
 */
typealias MobileServerService = de.lanrovo.mobileserver.MobileServerService
