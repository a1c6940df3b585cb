/*
 * Bundles a search term, instrument type and two tag lists into a Parcelable value that can be
 * passed between Android components.
 */
package de.lanrovo.presentation.viewmodels.search.results

import android.os.Parcelable
import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchQuery(
    val term: String,
    val instrumentType: InstrumentType,
    private val selectedTags: List<SearchModel.Tag>,
    val fixedFilters: List<SearchModel.Tag>
) : Parcelable {
    /**
     * Merges both lists and drops duplicates by equality; selected tags come first in order, then
     * the fixed filters that were not already present.
     */
    val allTags: List<SearchModel.Tag>
        @Suppress("unused")
        get() = selectedTags.union(fixedFilters).toList()
}
