/*
 * Converts domain instrument tags into presentation tags, and turns a selection of tags back into
 * per-section pairs of section and comma-joined ids.
 */
package de.lanrovo.presentation.viewmodels.search.preview

import de.lanrovo.domain.model.instrument.InstrumentTag
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import javax.inject.Inject

class SearchModelMapper @Inject constructor() {
    fun transformToSearchModelTags(list: List<InstrumentTag>): List<SearchModel.Tag> {
        return list.map {
            SearchModel.Tag(
                id = it.id,
                name = it.name,
                section = it.type
            )
        }
    }

    /**
     * Groups the tags by section in order of first appearance. For example, ids "1" and "2" in
     * section "x" and "3" in "y" give [("x","1,2"), ("y","3")]. An empty selection gives an empty
     * list.
     */
    fun getSelectedSectionFilters(selectedTags: List<SearchModel.Tag>): List<Pair<String, String>> =
        mutableListOf<Pair<String, String>>().apply {
            selectedTags.groupBy {
                it.section
            }.forEach {
                val sectionValues = it.value.joinToString(",") { tag -> tag.id }
                if (sectionValues.isNotEmpty()) add(it.key to sectionValues)
            }
        }
}
