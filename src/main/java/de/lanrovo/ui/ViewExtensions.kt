package de.lanrovo.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Translates dp into pixels
 */
fun getPixels(value: Int): Int {
    // Uses the system density, not a Context's, and truncates toward zero. At density 2.625, 12 dp
    // is 31.5, which returns 31.
    return (value * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Returns a color associated with a particular resource ID and styled for the current theme.
 */
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * Returns a color associated with a particular resource ID and styled for the current theme.
 */
fun View.getColorCompat(@ColorRes colorRes: Int): Int = context.getColorCompat(colorRes)

/**
 * Returns a color state list associated with a particular resource ID and styled for the current theme.
 */
fun Context.colorStateListCompat(@ColorRes colorRes: Int): ColorStateList? =
    ContextCompat.getColorStateList(this, colorRes)
