/*
 * Open base exception, so that all of its subclasses can be caught together.
 */
package de.lanrovo.websocket.mobileserver.util

open class DiffMatchPatchLiteException(message: String) : Exception(message)
