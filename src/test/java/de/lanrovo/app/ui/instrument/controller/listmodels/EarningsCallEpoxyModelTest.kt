/*
 * Checks that an earnings call row leaves no styling behind when it is recycled. Two view holders
 * are built from the same layout. One is bound once to a call that has not started. The other is
 * bound to a started call, unbound, and then bound to the not-started call. The title's size,
 * style and colour must then be the same in both rows.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyViewHolder
import de.lanrovo.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A recycled earnings call row shows a call that has not started as a new row does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EarningsCallEpoxyModelTest {

    @Test
    fun aRowRecycledFromAStartedCallShowsTheTitleAsANewRow() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_LanroVo)
        // Both calls share the same title and time and differ only in hasStarted, so any
        // difference in the title's look can only come from that flag.
        fun call(started: Boolean) = EarningsCallEpoxyModel_().title("Q3 call").time("18:00").hasStarted(started).onClickListener {}
        val list = FrameLayout(context)
        fun row() = EpoxyViewHolder(list, LayoutInflater.from(context).inflate(R.layout.item_instrument_earnings_call, list, false), false)
        fun EpoxyViewHolder.title() = (holder as EarningsCallEpoxyModel.ViewHolder).titleView
        // typeface can be null; the elvis turns that into style 0, so a missing typeface and a
        // plain one compare as equal.
        fun TextView.look() = listOf(textSize, typeface?.style ?: 0, currentTextColor)
        val fresh = row().apply { bind(call(false), null, emptyList(), 0) }
        val recycled = row()

        // Binding started, unbinding and binding not started is the same path a recycled row
        // takes. If the model sets the started style without resetting it, the title keeps that
        // style.
        recycled.bind(call(true), null, emptyList(), 0)
        recycled.unbind()
        recycled.bind(call(false), null, emptyList(), 0)

        assertEquals(fresh.title().look(), recycled.title().look())
    }
}
