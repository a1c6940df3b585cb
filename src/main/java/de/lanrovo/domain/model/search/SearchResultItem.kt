/*
 * One search hit, identified by name and ISIN, with its tags and hit kind.
 */
package de.lanrovo.domain.model.search

import de.lanrovo.domain.model.instrument.InstrumentTag

data class SearchResultItem(
    val name: String,
    val isin: String,
    val tags: List<InstrumentTag>,
    val type: InstrumentSearchResultType
)
