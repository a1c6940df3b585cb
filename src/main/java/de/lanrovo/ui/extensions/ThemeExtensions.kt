/*
 * Resolves theme color attributes to ARGB ints for views and contexts. Each public resolver first
 * asks MaterialColors for the color in its throwing form, which raises an exception when the
 * current theme does not define the attribute. On any exception it logs the error through Timber
 * and asks again with a default, so the app's white color is returned instead of crashing.
 */
package de.lanrovo.ui.extensions

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import com.google.android.material.color.MaterialColors
import de.lanrovo.ui.R
import timber.log.Timber

fun TextView.textColorPrimary(): Int = resolveColorAttribute(android.R.attr.textColorPrimary)
fun TextView.textColorSecondary(): Int = resolveColorAttribute(android.R.attr.textColorSecondary)

fun View.resolveColorAttribute(@AttrRes attr: Int): Int {
    return try {
        getColorOrThrow(this, attr)
    } catch (exception: Exception) {
        Timber.e(exception)
        MaterialColors.getColor(context, attr, context.getColor(R.color.white))
    }
}

fun Context.resolveColorAttribute(@AttrRes attr: Int): Int {
    return try {
        getColorOrThrow(this, attr)
    } catch (exception: Exception) {
        Timber.e(exception)
        MaterialColors.getColor(this, attr, getColor(R.color.white))
    }
}

/**
 * The view's class simple name is used only to label the exception message, so a log entry shows
 * which kind of view failed to resolve the attribute.
 */
private fun getColorOrThrow(view: View, @AttrRes attr: Int): Int {
    return MaterialColors.getColor(view.context, attr, view.javaClass.simpleName)
}

private fun getColorOrThrow(context: Context, @AttrRes attr: Int): Int {
    return MaterialColors.getColor(context, attr, context.javaClass.simpleName)
}
