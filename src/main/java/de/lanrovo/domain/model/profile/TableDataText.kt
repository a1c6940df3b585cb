/*
 * Pairs a string type label with plain text as a table data detail.
 */
package de.lanrovo.domain.model.profile

data class TableDataText(
   val type: String,
    val text: String
): TableDataDetail()
