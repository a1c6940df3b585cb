package de.lanrovo.app.ui.home.search.results.controller

import de.lanrovo.app.ui.home.search.listmodels.SearchListEmptyModel_
import de.lanrovo.app.ui.home.search.listmodels.SearchListResultEpoxyModel
import de.lanrovo.app.ui.home.search.listmodels.SearchListResultEpoxyModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import javax.inject.Inject

class SearchResultsController @Inject constructor(

) : TREpoxyController() {
    /**
     * The listener is read only inside buildModels. If it is set after a build, it reaches rows
     * only on the next requestModelBuild.
     */
    var resultItemClickListener: SearchListResultEpoxyModel.OnSearchResultClickListener? = null

    private val searchResults: MutableList<SearchModel.ResultEntry> = mutableListOf()

    /**
     * Builds the list from the stored entries. An empty list gives a single empty-state row;
     * otherwise each entry gets one result row, in order.
     */
    override fun buildModels() {
        if (searchResults.isEmpty()) {
            SearchListEmptyModel_()
                .id("emptyState")
                .addTo(this)
            return
        }

        // Ids come from list position, for example "result0" and "result1". Entries appended later
        // keep the earlier ids, but after setResults a new entry can reuse an old entry's id.
        searchResults.forEachIndexed { index, resultEntry ->
            SearchListResultEpoxyModel_()
                .id("result$index")
                .stockName(resultEntry.stockName)
                .tags(resultEntry.tags)
                .instrumentId(resultEntry.instrumentId)
                .type(resultEntry.instrumentType)
                .apply {
                    resultItemClickListener?.let {
                        onResultClickListener(it)
                    }
                }
                .addTo(this)
        }
    }

    /**
     * Replaces every stored entry. An empty list here leads to the empty-state row.
     */
    fun setResults(results: List<SearchModel.ResultEntry>) {
        searchResults.clear()
        searchResults.addAll(results)
        requestModelBuild()
    }

    /**
     * Appends to the existing entries, for example to add another page of results, then rebuilds
     * the whole list.
     */
    fun addResults(results: List<SearchModel.ResultEntry>) {
        searchResults.addAll(results)
        requestModelBuild()
    }
}
