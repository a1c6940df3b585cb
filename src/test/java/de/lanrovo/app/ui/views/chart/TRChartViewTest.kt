/*
 * Checks that TRChartView reads enableTouchIndicator from its XML attributes. Two charts are
 * built, each from a Robolectric attribute set that has only this attribute, one set to "true" and
 * one to "false". The exposed property must match each value.
 */
package de.lanrovo.app.ui.views.chart

import android.app.Application
import android.view.ContextThemeWrapper
import de.lanrovo.app.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The chart's touch indicator follows the layout's enableTouchIndicator attribute.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TRChartViewTest {

    @Test
    fun theLayoutsTouchIndicatorAttributeTurnsTheIndicatorOnAndOff() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_LanroVo)
        // The attribute value is given as a string, the way it would appear in a layout file, and
        // is parsed by the view's own attribute reading.
        fun chart(enabled: String) = TRChartView(
            context,
            Robolectric.buildAttributeSet().addAttribute(R.attr.enableTouchIndicator, enabled).build()
        )

        assertTrue(chart("true").enableTouchIndicator)
        assertFalse(chart("false").enableTouchIndicator)
    }
}
