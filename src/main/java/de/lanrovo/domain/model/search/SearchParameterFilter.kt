/*
 * A single key and value pair used to filter a search.
 */
package de.lanrovo.domain.model.search

data class SearchParameterFilter(val key: String, val value: String)
