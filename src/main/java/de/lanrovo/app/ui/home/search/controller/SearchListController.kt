/*
 * Turns the current search state into a flat list of Epoxy rows. Assigning searchState stores it
 * and requests a rebuild. buildModels then emits trending sections, preview suggestions followed
 * by sections, or a single empty-state row. Each result section adds a header, one row per result
 * and a closing divider. Row ids combine the result type with section and item indices so rows
 * from different sections stay apart. The result and suggestion listeners are read while rows are
 * built, but the show-more callback is read only on click.
 */
package de.lanrovo.app.ui.home.search.controller

import de.lanrovo.app.ui.home.search.listmodels.SearchListEmptyModel_
import de.lanrovo.app.ui.home.search.listmodels.SearchListHeaderModel_
import de.lanrovo.app.ui.home.search.listmodels.SearchListResultEpoxyModel
import de.lanrovo.app.ui.home.search.listmodels.SearchListResultEpoxyModel_
import de.lanrovo.app.ui.home.search.listmodels.SearchListSuggestionModel
import de.lanrovo.app.ui.home.search.listmodels.SearchListSuggestionModel_
import de.lanrovo.app.ui.home.search.listmodels.SearchTrendingDividerModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import javax.inject.Inject

class SearchListController @Inject constructor() : TREpoxyController() {

    var onShowMoreClickCallback: ((SearchModel.SearchResultType, InstrumentType) -> Unit)? = null
    var resultItemClickListener: SearchListResultEpoxyModel.OnSearchResultClickListener? = null
    var suggestionClickListener: SearchListSuggestionModel.OnSearchSuggestionClickListener? = null
    /**
     * Every assignment schedules a rebuild, even one that repeats the current value; null ends in
     * the empty-state row.
     */
    var searchState: SearchModel.SearchState? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    private fun buildEmptyView() {
        SearchListEmptyModel_()
            .id("emptyState")
            .addTo(this)
    }

    private fun buildResultSection(
        searchResultType: SearchModel.SearchResultType,
        section: SearchModel.SearchSection,
        sectionIndex: Int
    ) {
        SearchListHeaderModel_()
            .id("Header$searchResultType$sectionIndex")
            .sectionTitle(section.title)
            .showMoreButton(section.showMoreButton)
            .showNewTag(section.showNewTag)
            .onShowMoreButtonClickListener {
                // The callback is looked up when the button is clicked rather than when the row is
                // built, so a callback set after the build still takes effect.
                onShowMoreClickCallback?.invoke(
                    searchResultType,
                    section.instrumentType
                )
            }
            .addTo(this)

        section.results.forEachIndexed { i, entry ->
            SearchListResultEpoxyModel_()
                .id("searchResultEntry$searchResultType$sectionIndex$i")
                .apply {
                    stockName(entry.stockName)
                    tags(entry.tags)
                    instrumentId(entry.instrumentId)
                    type(entry.instrumentType)
                    // The listener is attached only if it was set at build time; otherwise the row
                    // keeps a null listener and its clicks do nothing until the next build.
                    resultItemClickListener?.let {
                        onResultClickListener(it)
                    }
                }.addTo(this)
        }

        SearchTrendingDividerModel_()
            .id("searchPreviewDivider$searchResultType$sectionIndex")
            .addTo(this)
    }

    private fun buildSuggestionsView(suggestions: List<SearchModel.SuggestionsEntry>) {
        suggestions.forEachIndexed { i, entry ->
            SearchListSuggestionModel_()
                .id("suggestion$i")
                .suggestion(entry.text)
                .nameAttributes(entry.nameAttributes)
                .tags(entry.tags)
                .instrumentType(entry.instrumentType)
                .suggestionClickListener(suggestionClickListener)
                .addTo(this)
        }
        // The divider separates suggestions from the sections below and is skipped for an empty
        // list, so no suggestions means no rows here at all.
        if (suggestions.isNotEmpty()) {
            SearchTrendingDividerModel_()
                .id("suggestionsDivider")
                .addTo(this)
        }
    }

    override fun buildModels() {
        // The local val reads the mutable property once so the smart casts to Trending and Preview
        // hold; null or any other state falls back to the empty view.
        when (val searchState = searchState) {
            is SearchModel.SearchState.Trending -> buildTrendingResultsView(searchState)
            is SearchModel.SearchState.Preview -> buildSearchResultsPreviewView(searchState)
            else -> buildEmptyView()
        }
    }

    private fun buildTrendingResultsView(trendingData: SearchModel.SearchState.Trending) {
        trendingData.sections.forEachIndexed { i, section ->
            buildResultSection(SearchModel.SearchResultType.TRENDING, section, i)
        }
    }

    private fun buildSearchResultsPreviewView(previewData: SearchModel.SearchState.Preview) {

        // The empty row appears only when both lists are empty; otherwise suggestions come first,
        // then the sections in their given order.
        if (previewData.suggestions.isEmpty() && previewData.sections.isEmpty()) {
            buildEmptyView()
        } else {
            buildSuggestionsView(previewData.suggestions)
            previewData.sections.forEachIndexed { i, section ->
                buildResultSection(SearchModel.SearchResultType.PREVIEW, section, i)
            }
        }
    }
}
