package de.lanrovo.websocket.api.mobileserver

/**
 * Connection quality from the echo round trip; Closed when the socket was closed normally.
 */
enum class ConnectionQuality {
    Good,
    Medium,
    Bad,
    Lost,
    Closed;

    companion object {
        fun from(latencyInMs: Long) = when (latencyInMs) {
            in (0..1000) -> Good
            in (1001..2000) -> Medium
            in (2001..4000) -> Bad
            else -> Lost
        }
    }
}
