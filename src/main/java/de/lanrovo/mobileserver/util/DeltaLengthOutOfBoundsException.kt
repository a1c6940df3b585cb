/*
 * Exception for a new index that lies outside a string's length.
 */
package de.lanrovo.mobileserver.util

class DeltaLengthOutOfBoundsException(newIndex: Int, stringLength: Int) : DiffMatchPatchLiteException("newIndex: $newIndex, stringLength: $stringLength")
