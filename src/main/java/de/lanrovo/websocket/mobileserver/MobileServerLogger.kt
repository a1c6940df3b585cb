package de.lanrovo.websocket.mobileserver

/**
 * Where the mobile server client writes its log lines.
 */
interface MobileServerLogger {
    fun debug(message: String)

    fun info(message: String)

    fun error(message: String, throwable: Throwable)
}
