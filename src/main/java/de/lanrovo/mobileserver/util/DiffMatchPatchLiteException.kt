/*
 * Open base exception carrying only a message; the package's specific errors extend it.
 */
package de.lanrovo.mobileserver.util

open class DiffMatchPatchLiteException(message: String) : Exception(message)
