/*
 * Sets a TextView's text color from a color resource, resolved through getColorCompat.
 */
package de.lanrovo.coreandroid.extensions

import android.widget.TextView
import androidx.annotation.ColorRes
import de.lanrovo.ui.getColorCompat

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(context.getColorCompat(colorRes))
}
