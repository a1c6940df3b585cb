/*
 * Holds the before and after paging cursors, either of which may be null.
 */
package de.lanrovo.domain.model

data class Cursors(val before: String?, val after: String?)
