package de.lanrovo.app.core.kotlinextensions

import android.content.res.Resources

/**
 * Returns given [fallback] string in case the character sequence is empty.
 * Otherwise returns the character sequence itself.
 */
fun String.takeIfNotEmpty(fallback: String): String {
    // Only a zero-length string falls back; a blank string such as " " is returned unchanged.
    return takeIf { it.isNotEmpty() } ?: fallback
}

/**
 * Converts device-independent pixels (dp units) to pixel units.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
