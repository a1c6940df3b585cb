/*
 * Holds a titled table item whose value is a TableDataDetail, plus a style string.
 */
package de.lanrovo.domain.model.profile

data class TableData(
    val title: String,
    val detail: TableDataDetail,
    val style: String
)
