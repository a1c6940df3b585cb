/*
 * Each query text goes into a subject. switchMap runs one search per query and drops the result of
 * a search still running when a newer query arrives. Results are written into the state subject,
 * which the screen reads as uiModel.
 */
package de.lanrovo.countrysearch.v2.presentation.ui

import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.countrysearch.v2.domain.CountryModel
import de.lanrovo.countrysearch.v2.domain.CountrySearchUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Searches the use case's countries as the query changes; the country that was selected before is
 * marked.
 */
class CountrySearchViewModel(
    private val countrySearchUseCase: CountrySearchUseCase,
    private val selectedCountry: Region?,
) : BaseViewModel() {

    data class UiModel(
        val query: String,
        val countries: List<CountryModel>,
        val selectedCountry: Region?,
        val failed: Boolean,
    )

    private val query = BehaviorSubject.createDefault("")
    /**
     * Starts with an empty query and an empty list, so subscribers get a model at once.
     */
    private val state = BehaviorSubject.createDefault(UiModel("", emptyList(), selectedCountry, false))

    val uiModel: Observable<UiModel> = state

    init {
        // Before the search answers, the previous countries are emitted again with the new query,
        // so the field updates without emptying the list. For example, typing "fr" after "f" first
        // shows the "f" results under "fr", then the "fr" results. A failed search yields an empty
        // list with failed set.
        query.switchMap { text ->
            countrySearchUseCase.search(text)
                .map { UiModel(text, it, selectedCountry, false) }
                .onErrorReturn { UiModel(text, emptyList(), selectedCountry, true) }
                .toObservable()
                .startWithItem(state.value!!.copy(query = text))
        }.bind(state)
    }

    fun onQueryChanged(text: String) = query.onNext(text)
}
