package de.lanrovo.common.feature.models

/**
 * A convenience model for paging through a backend list.
 *
 * @property after The cursor to access an item after the current one.
 * @property before The cursor to access an item before the current one.
 *
 */
data class Cursors(
    val before: String?,
    val after: String?,
)
