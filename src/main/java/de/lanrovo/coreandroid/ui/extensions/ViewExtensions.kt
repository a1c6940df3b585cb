/*
 * Tints a view's non-null background with SRC_IN, using BlendModeColorFilter on API 29 and later
 * and the PorterDuff overload below that.
 */
package de.lanrovo.coreandroid.ui.extensions

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.View

import androidx.annotation.ColorInt

fun View.setBackgroundTint(@ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        background!!.mutate()
            .also { it.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN) }
    } else {
        background!!.mutate()
            .setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
