/*
 * A three-slot header of column labels where tapping a slot selects it and sets or flips its sort
 * direction. addColumn places a SortingColumn in the view at its position and wires that view's
 * click. On a tap, onColumnTapped computes the new selection, redraws all three views and then
 * notifies onColumnChanged. selectColumnAt triggers the same path by simulating a click, so the
 * column for that slot must be added first or no listener exists.
 */
package de.lanrovo.app.ui.derivativesearch.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.lanrovo.app.R
import de.lanrovo.app.ui.derivativesearch.SortingColumn
import de.lanrovo.presentation.viewmodels.derivativesearch.model.SortingDirection

class DerivativeSearchColumnGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var onColumnChanged: ((SortingColumn) -> Unit)? = null

    /**
     * Fixed order matches the layout slots, so positions 0 to 2 are valid and any other index
     * throws.
     */
    private val columnViews: List<SortingColumnView>
    private var currentlySelectedColumn: SortingColumn? = null

    init {
        LayoutInflater.from(context).inflate(
            R.layout.view_custom_derivative_search_columns,
            this,
            true
        )

        columnViews = listOf(
            findViewById(R.id.derivative_search_first_column),
            findViewById(R.id.derivative_search_second_column),
            findViewById(R.id.derivative_search_third_column)
        )
    }

    fun addColumn(column: SortingColumn) {
        val columnView = columnForPosition(column.position)
        columnView.setText(column.title)
        columnView.setOnClickListener { onColumnTapped(column) }
    }

    fun selectColumnAt(position: Int) {
        columnViews[position].callOnClick()
    }

    private fun onColumnTapped(sortingColumn: SortingColumn) {
        // Tapping the column that is already selected (same sortingType) flips its direction, and
        // tapping any other column starts at Ascending. Example: first column tapped three times
        // gives Ascending, Descending, Ascending; a tap on the second column then resets to
        // Ascending.
        currentlySelectedColumn = if (currentlySelectedColumn?.sortingType == sortingColumn.sortingType) {
            sortingColumn.copy(sortingDirection = getNextSortingDirection())
        } else {
            sortingColumn.copy(sortingDirection = SortingDirection.Ascending)
        }

        updateUI(currentlySelectedColumn!!)

        onColumnChanged?.invoke(currentlySelectedColumn!!)
    }

    /**
     * Called inside the assignment above, so it still sees the previous selection's direction.
     */
    private fun getNextSortingDirection(): SortingDirection {
        return when (currentlySelectedColumn?.sortingDirection) {
            null -> SortingDirection.Ascending
            SortingDirection.None -> SortingDirection.Ascending
            SortingDirection.Ascending -> SortingDirection.Descending
            SortingDirection.Descending -> SortingDirection.Ascending
        }
    }

    private fun updateUI(sortingColumn: SortingColumn) {
        columnViews.forEach { column ->
            updateColumn(column, sortingColumn)
        }
    }

    private fun updateColumn(column: SortingColumnView, sortingColumn: SortingColumn) {
        // Only the view in the selected column's slot shows a direction; every other view is
        // deselected, so at most one column looks active.
        val isSelected = column == columnForPosition(sortingColumn.position)
        if (isSelected) {
            column.setSelected(sortingColumn.sortingDirection)
        } else {
            column.setDeselected()
        }
    }

    private fun columnForPosition(position: Int): SortingColumnView {
        return columnViews[position]
    }
}
