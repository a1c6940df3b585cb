/*
 * One page of items whose before and after getters read through to the internal cursor.
 */
package de.lanrovo.domain.model

data class PagedList<T>(internal val cursor: Cursors, val items: List<T>) {
    val before: String?
        get() = cursor.before
    val after: String?
        get() = cursor.after
}
