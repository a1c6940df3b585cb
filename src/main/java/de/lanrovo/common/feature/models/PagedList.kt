package de.lanrovo.common.feature.models

/**
 * A model class which allows the access of paginated data.
 *
 * @param cursor The pagination data.
 * @param items The list of items.
 * @property after The cursor to access an item after the current one.
 * @property before The cursor to access an item before the current one.
 *
 */
data class PagedList<T>(
    internal val cursor: Cursors,
    val items: List<T>,
) {
    /**
     * The cursor to access an item after the current one.
     */
    val after: String?
        get() = cursor.after

    /**
     * The cursor to access an item before the current one.
     */
    val before: String?
        get() = cursor.before
}
