/*
 * Exception with a fixed message for a received WebSocket error response.
 */
package de.lanrovo.errormonitoring.ws

class WebSocketErrorResponse : Exception("WebSocket error response received")
