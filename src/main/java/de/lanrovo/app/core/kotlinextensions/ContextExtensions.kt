/*
 * Android helpers for a Context or View: a one-shot vibration, forcing a locale into the context's
 * resources, and the theme's ripple as a view background, each branching on API level between
 * current and deprecated calls.
 */
package de.lanrovo.app.core.kotlinextensions

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.View
import de.lanrovo.coreandroid.extensions.getDrawableCompat
import java.util.Locale

/**
 * vibrate device with given duration and amplitude.
 * Also handling deprecations for pre Android Oreo.
 */
fun Context.vibration(duration: Long, amplitude: Int = 125) {
    // From API 26 the amplitude is used; createOneShot accepts 1 to 255 or the default-amplitude
    // constant, so the default 125 lies near mid-range.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
            VibrationEffect.createOneShot(
                duration,
                amplitude
            )
        )
    } else {
        // Pre-Oreo vibrators take only a duration, so the amplitude is ignored.
        @Suppress("DEPRECATION")
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(duration)
    }
}

/**
 * set the given [locale] in the context
 */
fun Context.setLocale(locale: Locale) {
    // Changes the process-wide default locale, so formatting outside this context follows it too.
    Locale.setDefault(locale)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        createConfigurationContext(resources.configuration.apply { setLocale(locale) })
        @Suppress("DEPRECATION")
        resources.updateConfiguration(resources.configuration, resources.displayMetrics)
    } else {
        @Suppress("DEPRECATION")
        resources.updateConfiguration(
            resources.configuration.apply {
                setLocale(locale)
                setLayoutDirection(locale)
            },
            resources.displayMetrics
        )
    }
}

/**
 * set the default background on view ripple background behaviour.
 */
fun View.setSelectableBackground() {
    val outValue = TypedValue()
    // Passing true resolves theme references so resourceId points at the drawable itself.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    background = context.getDrawableCompat(outValue.resourceId)
}
