/*
 * Search hits paired with a result count that is held apart from the list's size.
 */
package de.lanrovo.domain.model.search

data class SearchResults(val results: List<SearchResultItem>, val resultCount: Int)
