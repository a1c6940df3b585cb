/*
 * Context helpers: a drawable lookup that tolerates a zero id, and a toast built from a custom
 * layout and placed at the top, pushed down by the action bar height.
 */
package de.lanrovo.coreandroid.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import de.lanrovo.coreandroid.R

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? {
    // A resource id of 0 returns null without calling ContextCompat.
    return id.takeIf { it != 0 }?.let { ContextCompat.getDrawable(this, it) }
}

@SuppressLint("InflateParams")
fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    val toast = Toast(this)
    val inflater = LayoutInflater.from(this)
    val view = inflater.inflate(R.layout.tr_toast, null)
    val textView = view.findViewById<TextView>(R.id.toastText)
    textView.text = message
    toast.view = view
    toast.duration = duration
    val tv = TypedValue()
    // The theme's actionBarSize attribute gives the vertical offset; if the theme lacks it, the
    // toast sits at the very top.
    val actionBarHeight = if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
        TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
    } else {
        0
    }
    toast.setGravity(Gravity.TOP, 0, actionBarHeight)
    toast.show()
}
