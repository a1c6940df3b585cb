/*
 * DiffMatchPatchLiteException subtype with a caller-supplied message, catchable through its base
 * type.
 */
package de.lanrovo.websocket.mobileserver.util

class InvalidOperationException(message: String) : DiffMatchPatchLiteException(message)
