/*
 * Closed set of search categories, each mapped to a lowercase string value.
 */
package de.lanrovo.domain.model.search

sealed class SearchType(val value: String) {
    object Stock : SearchType("stock")
    object Fund : SearchType("fund")
    object Derivative : SearchType("derivative")
}
