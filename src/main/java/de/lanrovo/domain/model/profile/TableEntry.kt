/*
 * A detail section with a type and title that holds a list of TableData items.
 */
package de.lanrovo.domain.model.profile

data class TableEntry(
   val type: String,
   val title: String,
   val data: List<TableData>,
) : TimelineDetailSections()
