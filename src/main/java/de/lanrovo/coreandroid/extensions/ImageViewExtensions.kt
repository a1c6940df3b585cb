/*
 * Tints an ImageView's image through ImageViewCompat, with the color taken from a theme attribute
 * or a color resource and wrapped as a single-state ColorStateList, or removes the tint by passing
 * null.
 */
package de.lanrovo.coreandroid.extensions

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.widget.ImageViewCompat
import de.lanrovo.ui.extensions.resolveColorAttribute
import de.lanrovo.ui.getColorCompat

/**
 * Sets the tint
 */

fun ImageView.setImageTintAttr(@AttrRes attrResId: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(resolveColorAttribute(attrResId)))
}

fun ImageView.setImageTint(@ColorRes colorResId: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(context.getColorCompat(colorResId)))
}

fun ImageView.clearImageTint() {
    ImageViewCompat.setImageTintList(this, null)
}
