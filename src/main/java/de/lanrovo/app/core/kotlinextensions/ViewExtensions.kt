package de.lanrovo.app.core.kotlinextensions

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.TouchDelegate
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.asWeakReference
import de.lanrovo.coreandroid.extensions.getDrawableCompat
import de.lanrovo.presentation.models.PriceChangeIndicator
import de.lanrovo.ui.getColorCompat

import timber.log.Timber

/**
 * Sets the font with the given [fontId] on this TextView.
 */
fun TextView.setFont(@FontRes fontId: Int) {
    typeface = ResourcesCompat.getFont(context, fontId)
}

/**
 * Set a text color by resource ID
 */
fun TextView.setTextColorCompat(@ColorRes colorRes: Int) {
    setTextColor(context.getColorCompat(colorRes))
}

/**
 * Like [setCompoundDrawablesRelativeWithIntrinsicBounds] but takes a [drawableRes] instead
 * of a [Drawable] and only sets the start drawable, as a mutated copy
 */
fun TextView.setStartCompoundDrawable(@DrawableRes drawableRes: Int) {
    // mutate() gives this view its own drawable state, so changes made here do not reach other
    // users of the same resource.
    val drawable: Drawable? = context.getDrawableCompat(drawableRes)
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawable?.mutate(),
        null,
        null,
        null
    )
}

/**
 * Sets the [View]'s background to the indicator dot that corresponds to [priceChangeIndicator]
 * and lets it blink by setting its alpha to 1 and then fading it out.
 *
 * For [PriceChangeIndicator.Neutral] the [View] is left unchanged.
 */
fun View.updateIndicatorBlink(priceChangeIndicator: PriceChangeIndicator): View {
    val tintedDrawable = when (priceChangeIndicator) {
        PriceChangeIndicator.Upward -> R.drawable.indicator_dot_upwards_trend
        PriceChangeIndicator.Downward -> R.drawable.indicator_dot_downwards_trend
        // Neutral returns before background or alpha are touched, so an earlier fade stays as it
        // was.
        PriceChangeIndicator.Neutral -> return this
    }.let { context.getDrawableCompat(it) }?.mutate()

    background = tintedDrawable
    // Alpha is reset to fully opaque, so each call restarts the blink.
    alpha = 1.0f

    // The fade starts slowly and speeds up over 400 ms, ending invisible.
    animate()
        .alpha(0.0f)
        .setDuration(400)
        .setInterpolator(AccelerateInterpolator())
        .start()
    return this
}

/**
 * Increase area that is listening to touch events
 * @param size is the enlargement area in dp
 */
fun View.increaseTouchableArea(size: Int) {
    // The parent must be a View; a null or non-View parent throws here. Weak references let the
    // posted task drop views that are already gone.
    val parentViewRef = (parent as View).asWeakReference()
    val currentViewRef = this.asWeakReference()

    val touchableArea = Rect()
    // The hit rect is read now, in parent coordinates. Only the growth waits for the parent's
    // queue.
    getHitRect(touchableArea)

    parentViewRef.get()?.post(Runnable {
        // Each side grows by size dp. For example, size 8 adds 16 dp to both width and height.
        touchableArea.top -= size.dpToPx()
        touchableArea.bottom += size.dpToPx()
        touchableArea.left -= size.dpToPx()
        touchableArea.right += size.dpToPx()

        // This replaces any earlier touch delegate on the parent, so only one child per parent can
        // be enlarged this way.
        parentViewRef.get()?.touchDelegate =
            currentViewRef.get()?.let { TouchDelegate(touchableArea, it) }
    })
}

fun View.hostContext(): Context {
    if (context == null) {
        Timber.e(IllegalStateException("Tried to access context from view but was null, this is a potential leak"))
    }
    return context
}

/**
 *
 * @param text which boundaries must be measured
 *
 * @return the width of the text bounds
 */
fun TextView.getWidthFor(text: String): Int {
    val bounds = Rect()
    // These are tight ink bounds, not the advance width. An empty string gives 0.
    paint.getTextBounds(text, 0, text.length, bounds)
    return bounds.width()
}
