package de.lanrovo.mobileserver.util

import java.net.URLDecoder

fun String.diffMatchPatchLite(
  delta: String
): String {
  var pointer = 0;
  var accumulatedString = "";
  val stringBeforeChange = this;
  val stringLength = stringBeforeChange.length;
  // The delta is tab-separated. "=n" copies n source chars, "-n" skips n, and "+text" inserts
  // URL-encoded text. For example, "abc" with "=1\t-1\t+x\t=1" gives "a" + "x" + "c" = "axc".
  val tokens = delta.split("\t");
  if (tokens.isEmpty()) return stringBeforeChange

  tokens.forEach {
    // Empty tokens, as between two consecutive tabs, are ignored.
    val lStr = it.firstOrNull() ?: return@forEach
    val rStr = it.substring(1);


    when (lStr) {
      '+' -> {
        try {
          // URLDecoder turns the token's leading '+' into a space, which trim then drops.
          val decoded = URLDecoder.decode(it, "UTF-8");
          accumulatedString += decoded.trim()
        } catch (e: Exception) {
          throw InvalidCharacterException(e.message ?: "")
        }
      }
      '=', '-' -> {
        val intValue = try {
          rStr.toInt()
        } catch (e: Exception) {
          throw InvalidNumberException(e.message ?: "")
        };
        val newPointer = pointer + intValue;
        // Equal to stringLength is allowed, since that means the pointer sits at the end.
        if (newPointer > stringLength) {
          throw DeltaLengthOutOfBoundsException(newPointer, stringLength);
        }


        if (lStr == '=') {
          //keep
          accumulatedString += stringBeforeChange.substring(pointer until newPointer)
        }
        // For '-' the pointer advances without copying, so those chars are dropped.
        pointer = newPointer;
      }
      else -> {
        throw InvalidOperationException("Unsupported operator $lStr")
      }
    }
  }

  // Source text after the last counted position is not appended.
  return accumulatedString;
}
