/*
 * DiffMatchPatchLiteException subtype for an invalid character; the message is passed straight
 * through.
 */
package de.lanrovo.mobileserver.util

class InvalidCharacterException(message: String) : DiffMatchPatchLiteException(message)
