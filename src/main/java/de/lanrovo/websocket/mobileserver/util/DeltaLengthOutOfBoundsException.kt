/*
 * DiffMatchPatchLiteException whose message reports the offending newIndex and stringLength
 * values.
 */
package de.lanrovo.websocket.mobileserver.util

class DeltaLengthOutOfBoundsException(newIndex: Int, stringLength: Int) :
  DiffMatchPatchLiteException("newIndex: $newIndex, stringLength: $stringLength")
