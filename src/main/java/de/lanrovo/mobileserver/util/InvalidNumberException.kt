/*
 * DiffMatchPatchLiteException subtype for an invalid number; the message is passed straight
 * through.
 */
package de.lanrovo.mobileserver.util

class InvalidNumberException(message: String) : DiffMatchPatchLiteException(message)
