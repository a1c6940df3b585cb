/*
 * Checks that the indicator decoration adds a bottom strip to every item of a horizontal
 * RecyclerView. The list holds three fixed-size items and is measured and laid out directly, with
 * no activity. It is laid out once, its data is marked changed, and it is laid out again. After
 * that, each child's bottom decoration and the list's height are checked against the strip's
 * dimension.
 */
package de.lanrovo.app.ui.views.recyclerview

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.lanrovo.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The indicator decoration keeps a strip below every item of a horizontal list, also after the list's data changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IndicatorItemDecorationTest {

    @Test
    fun everyItemKeepsTheIndicatorStripAfterTheDataChanges() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_LanroVo)
        // The dimension is truncated to whole pixels so it compares with the decoration's integer
        // heights.
        val strip = context.resources.getDimension(R.dimen.indicator_slider_height).toInt()
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(200, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
            addItemDecoration(IndicatorItemDecoration(context))
        }
        fun layOut() {
            // The width is exact while the height is unspecified, so the list's height follows its
            // content: the item height plus the decoration.
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            list.layout(0, 0, 1080, list.measuredHeight)
        }

        layOut()
        // The second layout runs after a data change, so the check also covers decorations worked
        // out again for items that were bound anew.
        adapter.notifyDataSetChanged()
        layOut()

        val manager = list.layoutManager!!
        // Each of the three children must report the strip as its bottom decoration, giving a list
        // such as [s, s, s] for a strip of s pixels.
        assertEquals(listOf(strip, strip, strip), (0 until list.childCount).map { manager.getBottomDecorationHeight(list.getChildAt(it)) })
        // For example, a strip of 8 pixels would give a list height of 108.
        assertEquals(100 + strip, list.measuredHeight)
    }
}
