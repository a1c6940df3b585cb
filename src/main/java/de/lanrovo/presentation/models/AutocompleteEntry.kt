/*
 * Autocomplete suggestion with an id, title, optional subtitle and highlight text.
 */
package de.lanrovo.presentation.models

data class AutocompleteEntry(val id: String, val title: String, val subtitle: String?, val highlightText: String)
