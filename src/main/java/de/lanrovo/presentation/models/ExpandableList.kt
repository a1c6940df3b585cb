/*
 * List that shows only its first itemsToShow entries; with 3 of 5, hasMoreItems is true.
 */
package de.lanrovo.presentation.models

data class ExpandableList<T>(val itemsToShow: Int, val full: List<T>) {
    val truncated: List<T>
        get() = full.take(itemsToShow)

    val hasMoreItems: Boolean
        get() = full.size > itemsToShow
}
