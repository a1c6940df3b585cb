/*
 * A single tab made of a label and an indicator view inflated from a layout. Each public property
 * stores its value and pushes it straight into the matching child view, so the setters only work
 * once init has inflated the layout. Initial text, colors and all-caps come from the TabView
 * styled attributes, with defaults when they are absent.
 */
package de.lanrovo.app.ui.views.chart.tabbed

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.setSelectableBackground
import de.lanrovo.ui.extensions.textColorSecondary
import de.lanrovo.ui.getColorCompat

class TabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var tabTextColor: Int = 0
        set(value) {
            field = value
            findViewById<TextView>(R.id.textTabEntry).setTextColor(value)
        }
    var tabIndicatorColor: Int = 0
        set(value) {
            field = value
            findViewById<View>(R.id.dividerTabEntry).setBackgroundColor(value)
        }

    var tabText: String = ""
        set(value) {
            field = value

            findViewById<TextView>(R.id.textTabEntry).let {
                it.text = value
            }
        }
        get

    init {
        handleAttributes(attrs)
    }

    fun setAllCaps(value: Boolean) {
        findViewById<TextView>(R.id.textTabEntry)?.isAllCaps = value
    }

    /**
     * Order matters: the layout is inflated before the attributes are applied because every setter
     * and the text color default look up textTabEntry or dividerTabEntry. These layout params are
     * replaced when a parent assigns its own, as the tabbed chart view does.
     */
    private fun handleAttributes(attrs: AttributeSet?) {
        setSelectableBackground()
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        minHeight = resources.getDimension(R.dimen.chart_tab_entry_height).toInt()
        inflate(context, R.layout.tab_view, this)

        // Values are read by position in the TabView styleable: 0 text color, 1 text, 2 all caps,
        // 3 indicator color.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TabView)

        try {
            tabText = a.extractGivenText()
            tabTextColor = a.extractTextColor()
            setAllCaps(a.extractAllCaps())
            tabIndicatorColor = a.extractTabIndicatorColor()
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            a.recycle()
        }
    }

    /**
     * A missing text attribute becomes an empty string rather than null.
     */
    private fun TypedArray.extractGivenText() = getString(1).orEmpty()

    /**
     * Without the attribute, the label gets the color that textColorSecondary returns for it.
     */
    private fun TypedArray.extractTextColor() = getColor(0, findViewById<TextView>(R.id.textTabEntry).textColorSecondary())

    private fun TypedArray.extractAllCaps() = getBoolean(2, false)

    /**
     * Without the attribute, the indicator defaults to the lightGrey color resource.
     */
    private fun TypedArray.extractTabIndicatorColor() = getColor(3, context.getColorCompat(R.color.lightGrey))
}
