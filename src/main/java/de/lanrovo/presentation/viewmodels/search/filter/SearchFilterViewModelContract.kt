/*
 * Defines the contract of the search filter view model as two parts. Input takes user actions on
 * filter sections and tags. Output exposes RxJava Observables that the view subscribes to for the
 * section list, counts, applied tags and the cancel button's state.
 */
package de.lanrovo.presentation.viewmodels.search.filter

import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import io.reactivex.rxjava3.core.Observable

interface SearchFilterViewModelContract {
    val input: Input
    val output: Output

    interface Input {
        fun toggleFilterSectionExpansion(expand: Boolean, type: SearchModel.FilterSection.Type)
        fun addFilter(tag: SearchModel.Tag)
        fun removeFilter(tag: SearchModel.Tag)
        fun clearFilters()
        fun applyFilters()
    }

    interface Output {
        fun filterSectionList(): Observable<List<SearchModel.FilterSection>>
        fun searchAggregationsCount(): Observable<Int>
        /**
         * Pairs a count with the InstrumentType it belongs to, so subscribers get both in a single
         * emission.
         */
        fun totalAggregations(): Observable<Pair<Int, InstrumentType>>
        fun appliedFilters(): Observable<List<SearchModel.Tag>>
        fun cancelButtonState(): Observable<CancelButtonState>
    }

    /**
     * Sealed with two singleton states, so a `when` over it can cover every case without an else
     * branch.
     */
    sealed class CancelButtonState {
        object Clear : CancelButtonState()
        object Cancel : CancelButtonState()
    }
}
