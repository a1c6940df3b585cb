/*
 * Turns the list of filter sections into an Epoxy list of rows. Each section's filters are grouped
 * by the type that SearchModel.FilterSection.Type.typeOf returns for them. Each group gets a
 * header with the section title, then one entry row per filter, then a more/less button if the
 * section asks for one, then a divider. The listener fields are only read while models are built,
 * so a listener set after the list takes effect at the next rebuild.
 */
package de.lanrovo.app.ui.home.search.searchfilter.controller

import de.lanrovo.app.ui.home.search.listmodels.SearchTrendingDividerModel_
import de.lanrovo.app.ui.home.search.searchfilter.listmodels.SearchFilterButtonModel
import de.lanrovo.app.ui.home.search.searchfilter.listmodels.SearchFilterButtonModel_
import de.lanrovo.app.ui.home.search.searchfilter.listmodels.SearchFilterEntryModel
import de.lanrovo.app.ui.home.search.searchfilter.listmodels.SearchFilterEntryModel_
import de.lanrovo.app.ui.home.search.searchfilter.listmodels.SearchFilterSectionHeaderModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel

import javax.inject.Inject

class SearchFilterController @Inject constructor() : TREpoxyController() {

    var filterSectionList: List<SearchModel.FilterSection> = listOf()
        set(value) {
            field = value
            // Each assignment schedules a rebuild, even when the new list equals the old one.
            requestModelBuild()
        }

    var onFilterEntrySelectListener: SearchFilterEntryModel.OnFilterEntrySelectListener? = null
    var onMoreButtonClickListener: SearchFilterButtonModel.OnShowMoreButtonClickListener? = null

    override fun buildModels() {
        for (section in filterSectionList) {
            // groupBy keeps the order in which each type first appears. A section whose filters
            // map to two types yields two groups, and both repeat the section title. A section
            // with no filters adds no rows at all, not even its button.
            section.filters.groupBy { SearchModel.FilterSection.Type.typeOf(it.type) }.entries.forEach { group ->
                add(SearchFilterSectionHeaderModel_().apply {
                    // Epoxy matches models across rebuilds by these ids, so each is keyed by the
                    // group's type to keep rows of different groups apart.
                    id("section${group.key}")
                    sectionHeaderTitle(section.title)
                })
                group.value.forEach {
                    add(SearchFilterEntryModel_().apply {
                        // Combining the type key with the filter id keeps entries distinct when
                        // the same filter id appears under different types.
                        id("entry${group.key}${it.id}")
                        icon(it.icon)
                        name(it.name)
                        section(it.type)
                        filterId(it.id)
                        entrySelected(it.selected)
                        count(it.aggregationCount)
                        setOnFilterEntrySelectListener(onFilterEntrySelectListener)
                    })
                }
                if (section.showMoreButton) {
                    add(SearchFilterButtonModel_().apply {
                        id("button${group.key}")
                        sectionType(group.key)
                        showAllEntries(section.showAllEntries)
                        setOnShowMoreButtonClickListener(onMoreButtonClickListener)
                    })
                }
                add(SearchTrendingDividerModel_().apply {
                    id("divider${group.key}")
                })
            }
        }
    }
}
