/*
 * Shows a trend dot as its background and, on each update, switches it to the upward or downward
 * drawable and fades the whole view from fully opaque to invisible.
 */
package de.lanrovo.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator

import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.hostContext
import de.lanrovo.coreandroid.extensions.getDrawableCompat

class IndicatorUpdateView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    init {
        background = context.getDrawableCompat(R.drawable.indicator_dot_upwards_trend)
    }

    fun update(update: IndicatorUpdate) {
        // Any other IndicatorUpdate value leaves the view untouched.
        when (update) {
            IndicatorUpdate.UP -> updateIndicatorBlink(true)
            IndicatorUpdate.DOWN -> updateIndicatorBlink(false)
            else -> {}
        }
    }

    private fun updateIndicatorBlink(isUpwardTrend: Boolean) = apply {
        val drawableRes = if (isUpwardTrend) R.drawable.indicator_dot_upwards_trend else R.drawable.indicator_dot_downwards_trend
        background = hostContext()?.getDrawableCompat(drawableRes)?.mutate()
        // Alpha is reset before the 400 ms accelerating fade, so each new update restarts the
        // blink from full opacity; if hostContext() yields null, the background is cleared
        // instead.
        alpha = 1f
        animate()
            .alpha(0f)
            .setDuration(400)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }
}
