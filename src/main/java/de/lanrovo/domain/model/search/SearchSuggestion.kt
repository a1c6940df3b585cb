/*
 * Suggestion entry giving a name, its instrument type, attributes styling the name, and tags, but
 * no ISIN.
 */
package de.lanrovo.domain.model.search

import de.lanrovo.domain.model.instrument.InstrumentTag
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.domain.model.profile.AttributeStyle

data class SearchSuggestion(
    val name: String,
    val instrumentType: InstrumentType,
    val nameAttributes: List<AttributeStyle>,
    val tags: List<InstrumentTag>
)
