/*
 * DiffMatchPatchLiteException subtype for an invalid operation; the message is passed straight
 * through.
 */
package de.lanrovo.mobileserver.util

class InvalidOperationException(message: String) : DiffMatchPatchLiteException(message)
