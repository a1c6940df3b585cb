/*
 * A sort column header: a label plus a direction icon, laid out in a horizontal row. `setSelected`
 * turns the label blue, shows the icon and rotates it to point in the sort direction.
 * `setDeselected` restores the label's original color and hides the icon. The view keeps no
 * selection state, so callers must deselect the other columns themselves.
 */
package de.lanrovo.app.ui.derivativesearch.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import de.lanrovo.app.R
import de.lanrovo.presentation.viewmodels.derivativesearch.model.SortingDirection
import de.lanrovo.ui.extensions.textColorPrimary

class SortingColumnView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val label: TextView
    private val icon: ImageView
    /**
     * Both colors are resolved once, during construction.
     */
    private val selectedColor: Int
    private val unselectedColor: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.view_custom_derivative_search_column_view, this, true)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        label = findViewById(R.id.derivative_search_column_label)
        icon = findViewById(R.id.derivative_search_column_icon)

        selectedColor = ContextCompat.getColor(context, R.color.blue)
        // Read before any selection changes the label color, so deselecting restores the layout's
        // original text color.
        unselectedColor = label.textColorPrimary()
    }

    fun getText() = label.text.toString()

    fun setText(value: String) {
        label.text = value
    }

    /**
     * This takes a `SortingDirection`, so it is a separate overload and does not change the View's
     * own boolean selected state.
     */
    fun setSelected(sortingDirection: SortingDirection) {
        label.setTextColor(selectedColor)
        icon.rotation = when (sortingDirection) {
            SortingDirection.Ascending -> 180f
            SortingDirection.Descending -> 0f
            // None uses the same rotation as Descending and still shows the icon.
            SortingDirection.None -> 0f
        }
        icon.visibility = View.VISIBLE
    }

    fun setDeselected() {
        label.setTextColor(unselectedColor)
        // `INVISIBLE` keeps the icon's space, so the label does not move when the column is
        // selected or deselected.
        icon.visibility = View.INVISIBLE
    }
}
