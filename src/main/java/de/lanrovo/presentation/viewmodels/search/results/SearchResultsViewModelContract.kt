/*
 * Declares the contract of the search results view model: the screen calls methods on Input and
 * observes RxJava streams from Output. Result lists and instrument navigation arrive wrapped in
 * Consumable, while filter counts and title data are plain streams.
 */
package de.lanrovo.presentation.viewmodels.search.results

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.viewmodels.instrument.InstrumentScreenType
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

interface SearchResultsViewModelContract {

    val input: Input
    val output: Output

    interface Input {
        fun setParameters(query: String, instrumentType: InstrumentType, selectedTags: List<SearchModel.Tag>, showFilter: Boolean)
        fun loadMore(currentItemPosition: Int)
        fun openInstrument(isin: String)
        fun applyFilters(searchTags: List<SearchModel.Tag>)
        fun showFilterScreenClicked()
    }

    interface Output {
        fun searchResults(): Observable<Consumable<SearchResultType>>
        /**
         * Optional is used because RxJava 3 streams cannot emit null, so an absent title goes out
         * as an empty value.
         */
        fun filtersForTitle(): Observable<Optional<TitleUiModel>>
        fun showInstrument(): Observable<Consumable<InstrumentScreenParameters>>
        fun filtersCount(): Observable<Int>
        @Suppress("unused")
        fun areFiltersApplied(): Observable<Boolean>
        @Suppress("unused")
        fun showFilterButton(): Observable<Boolean>
        fun showFilterScreen(): Observable<SearchQuery>
    }

    /**
     * Splits emitted results into two cases, Initial and More, so a subscriber can tell a first
     * list from a further one by its type.
     */
    sealed class SearchResultType {
        data class Initial(val results: List<SearchModel.ResultEntry>): SearchResultType()
        data class More(val results: List<SearchModel.ResultEntry>): SearchResultType()
    }

    data class TitleUiModel(val selectedTags: List<SearchModel.Tag>, val instrumentType: InstrumentType)
    data class InstrumentScreenParameters(val isin: String, val screenType: InstrumentScreenType)
}
