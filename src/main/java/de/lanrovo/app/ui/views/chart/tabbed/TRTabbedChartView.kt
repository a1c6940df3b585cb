/*
 * Shows a chart below or beside a row of tabs built from a list of tab models. setTabEntries
 * stores the list and rebuilds the row: the old TabViews are removed, one TabView is added per
 * model, and tab 0 is selected. Selection lives in selectedTab and is shown only by recoloring
 * each TabView's text and indicator. Switching tabs never touches the chart, whose data arrives
 * through setChartData and whose entry callback is forwarded by selectedEntry.
 */
package de.lanrovo.app.ui.views.chart.tabbed

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import de.lanrovo.app.R
import de.lanrovo.app.ui.views.chart.TRChartView
import de.lanrovo.app.ui.views.chart.tabbed.entities.TRTabbedChartViewTabModel
import de.lanrovo.presentation.models.TRChartData
import de.lanrovo.ui.extensions.resolveColorAttribute

class TRTabbedChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Starts empty, so the createTextViews and switchTab(0) calls in init add no tabs and select
     * nothing until setTabEntries runs.
     */
    private var tabEntries: List<TRTabbedChartViewTabModel> = ArrayList()
    /**
     * Index of the highlighted tab, -1 until one is selected; click handlers compare against it to
     * ignore taps on the current tab.
     */
    private var selectedTab = -1

    /**
     * Resolved once in init: selected text and indicator both use colorOnPrimary, unselected text
     * uses colorOnSecondary and the unselected indicator colorSecondary.
     */
    private val selectedTabTextColor: Int
    private val unselectedTabTextColor: Int
    private val selectedTabIndicatorColor: Int
    private val unselectedTabIndicatorColor: Int

    /**
     * The setter hands the callback to the inner chart view, so the default no-op reaches the
     * chart only if it is assigned explicitly.
     */
    var selectedEntry: (index: Int) -> Unit = {}
        set(value) {
            findViewById<TRChartView>(R.id.chartView).selectedEntry = value
            field = value
        }

    init {
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // Must run before any findViewById call here or in the other methods, which all look up
        // children of this inflated layout.
        inflate(context, R.layout.neon_tabbed_chart_view, this)
        selectedTabTextColor = context.resolveColorAttribute(R.attr.colorOnPrimary)
        unselectedTabTextColor = context.resolveColorAttribute(R.attr.colorOnSecondary)
        selectedTabIndicatorColor = context.resolveColorAttribute(R.attr.colorOnPrimary)
        unselectedTabIndicatorColor = context.resolveColorAttribute(R.attr.colorSecondary)

        findViewById<TRChartView>(R.id.chartView).let {
            it.enableTouchIndicator = true
        }

        createTextViews()
        switchTab(0)
    }

    /**
     * Stores the list, rebuilds the tab row and selects tab 0; an empty list leaves the row empty
     * and selectedTab at its previous value.
     */
    fun setTabEntries(entries: List<TRTabbedChartViewTabModel>) {
        tabEntries = entries
        recreateView()
    }

    fun setChartData(chartData: TRChartData) {
        findViewById<TRChartView>(R.id.chartView).resetChartData(chartData)
    }

    /**
     * Indices at or past the tab count are ignored. Otherwise all tabs are reset to unselected
     * colors, then the tab at tabIndex is highlighted; a negative index matches no child, so every
     * tab ends up unselected. No click listener is invoked here.
     */
    fun switchTab(tabIndex: Int) {
        if (tabIndex < tabEntries.size) {
            selectedTab = tabIndex
            clearTabTextColors()
            setSelectedTabColors(tabIndex)
        }
    }

    private fun recreateView() {
        findViewById<LinearLayout>(R.id.wrapperTabRow).removeAllViews()

        createTextViews()
        switchTab(0)
    }

    private fun createTextViews() {
        // Weight 1 on each tab makes the tabs share the row's spare width evenly; each click
        // handler captures its own index.
        tabEntries.mapIndexed { index, model ->
            TabView(context).apply {
                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 1f)
                tabText = model.title
                setAllCaps(true)
                setOnClickListener {
                    // A tap on the selected tab neither recolors nor notifies; otherwise the
                    // highlight moves first, then the model's listener gets the new index.
                    if (index != selectedTab) {
                        switchTab(index)
                        model.clickListener.invoke(index)
                    }
                }

            }
        }.forEach {
            findViewById<LinearLayout>(R.id.wrapperTabRow).addView(it)
        }
    }

    private fun clearTabTextColors() {
        (0 until findViewById<LinearLayout>(R.id.wrapperTabRow).childCount)
            .map { findViewById<LinearLayout>(R.id.wrapperTabRow).getChildAt(it) as TabView? }
            .forEach { it?.updateSelectedState(false) }
    }

    private fun setSelectedTabColors(tabIndex: Int) {
        (findViewById<LinearLayout>(R.id.wrapperTabRow).getChildAt(tabIndex) as TabView?)?.updateSelectedState(true)
    }

    private fun TabView.updateSelectedState(selected: Boolean) {
        if (selected) {
            tabTextColor = selectedTabTextColor
            tabIndicatorColor = selectedTabIndicatorColor
        } else {
            tabTextColor = unselectedTabTextColor
            tabIndicatorColor = unselectedTabIndicatorColor
        }
    }
}
