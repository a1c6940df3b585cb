/*
 * Drives a search results screen with RxJava subjects. The public input methods push values into
 * subjects, and the init block wires those subjects into output subjects that the view observes.
 * Filter changes and page requests each become a SearchTrigger. Each trigger is joined with the
 * latest search term and instrument type to build SearchParameters and call the use case.
 * setParameters has to run first: the withLatestFrom and combineLatest chains emit nothing until
 * the search term, instrument type and filter subjects hold values. Every subscription goes into
 * one CompositeDisposable, which is cleared in onCleared.
 */
package de.lanrovo.presentation.viewmodels.search.results

import androidx.lifecycle.ViewModel
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.domain.interactor.search.GetSearchResultsUseCase
import de.lanrovo.domain.model.search.SearchParameterFilter
import de.lanrovo.domain.model.search.SearchParameters
import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.viewmodels.instrument.InstrumentScreenType
import de.lanrovo.presentation.viewmodels.search.preview.SearchModelMapper
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import de.lanrovo.presentation.viewmodels.search.preview.mapToListOfSearchResults
import de.lanrovo.presentation.viewmodels.search.results.SearchResultsViewModelContract.InstrumentScreenParameters
import de.lanrovo.presentation.viewmodels.search.results.SearchResultsViewModelContract.TitleUiModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import java.util.Optional
import javax.inject.Inject

class SearchResultsViewModel @Inject constructor(
    private val searchResultsUseCase: GetSearchResultsUseCase,
    private val searchModelMapper: SearchModelMapper,
    private val instrumentScreenType: InstrumentScreenType,
    internal val fixedFilters: List<SearchModel.Tag>
) : ViewModel(), SearchResultsViewModelContract, SearchResultsViewModelContract.Input, SearchResultsViewModelContract.Output {
    /**
     * Both the input and output views of the contract resolve to this same instance, so they share
     * the same subjects.
     */
    override val input = this
    override val output = this
    private val disposables = CompositeDisposable()

    private val showFilterScreenSubject = PublishSubject.create<Unit>()
    /**
     * These BehaviorSubjects keep the latest term, type and filters, so later withLatestFrom,
     * combineLatest and showFilterScreen calls read the current state.
     */
    internal val searchTermSubject = BehaviorSubject.create<String>()
    internal val instrumentTypeSubject = BehaviorSubject.create<InstrumentType>()
    internal val appliedFiltersSubject = BehaviorSubject.create<List<SearchModel.Tag>>()
    private val pageInput = PublishSubject.create<Int>()
    private val isOnlySavingsPlansInput = PublishSubject.create<Boolean>()
    private val openInstrumentInput = PublishSubject.create<String>()

    /**
     * Outputs are BehaviorSubjects, so a view that subscribes again receives the last emitted
     * value at once.
     */
    private val searchResultsOutput = BehaviorSubject.create<Consumable<SearchResultsViewModelContract.SearchResultType>>()
    private val filtersForTitleOutput = BehaviorSubject.create<Optional<SearchResultsViewModelContract.TitleUiModel>>()
    private val appliedFiltersCountOutput = BehaviorSubject.create<Int>()
    private val showInstrumentOutput = BehaviorSubject.create<Consumable<SearchResultsViewModelContract.InstrumentScreenParameters>>()

    init {
        // Page requests and filter changes feed this single stream, so one search pipeline serves
        // both.
        val searchTrigger = BehaviorSubject.create<SearchTrigger>()

        // Each page request is paired with the current filters. Page events that arrive before any
        // filter list exists are dropped by withLatestFrom.
        pageInput
            .withLatestFrom(appliedFiltersSubject) { page, filters -> SearchTrigger(page, filters) }
            .subscribeBy(
                onError = Timber::e,
                onNext = searchTrigger::onNext
            )
            .addTo(disposables)

        // Every new filter list restarts the search at DEFAULT_START_PAGE instead of keeping the
        // current page.
        appliedFiltersSubject
            .map { SearchTrigger(SearchParameters.DEFAULT_START_PAGE, it) }
            .subscribeBy(
                onError = Timber::e,
                onNext = searchTrigger::onNext
            )
            .addTo(disposables)

        // distinctUntilChanged skips a trigger whose parameters-and-type pair equals the previous
        // one. switchMap discards the in-flight search when a newer trigger arrives, so a stale
        // response cannot overwrite newer results.
        searchTrigger
            .withLatestFrom(searchTermSubject, instrumentTypeSubject) { trigger, searchTerm, type ->
                createSearchParameters(searchTerm, trigger.filters, trigger.page) to type
            }
            .distinctUntilChanged()
            .switchMap { (parameters, type) ->
                search(type, parameters).onErrorResumeNext { error ->
                    Timber.e(error)
                    // Search errors are logged and replaced with an empty stream, so the outer
                    // chain stays subscribed for later triggers.
                    Observable.empty<SearchResultsViewModelContract.SearchResultType>()
                }
            }
            .map { Consumable(it) }
            .subscribeBy(
                onError = Timber::e,
                onNext = searchResultsOutput::onNext
            )
            .addTo(disposables)

        // Emits only after all four inputs have a value. The title shows the filters only when
        // there is no search term and the screen is not limited to savings plans; otherwise it
        // emits an empty Optional.
        Observable
            .combineLatest(
                appliedFiltersSubject,
                searchTermSubject,
                instrumentTypeSubject,
                isOnlySavingsPlansInput
            ) { appliedFilters, searchTerm, instrument, isOnlySavingsPlans ->
                if (searchTerm.isNullOrEmpty() && !isOnlySavingsPlans) {
                    Optional.of(TitleUiModel(appliedFilters, instrument))
                } else {
                    Optional.empty()
                }
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = filtersForTitleOutput::onNext
            )
            .addTo(disposables)

        // Each instrument id is paired with the injected screen type for navigation.
        openInstrumentInput
            .map { instrumentId -> Consumable(InstrumentScreenParameters(instrumentId, instrumentScreenType)) }
            .subscribeBy(
                onError = Timber::e,
                onNext = showInstrumentOutput::onNext
            )
            .addTo(disposables)

        // Fixed filters are subtracted before counting. For example, applied [A, F] with fixed [F]
        // gives 1.
        appliedFiltersSubject
            .map { appliedFilters -> (appliedFilters - fixedFilters).size }
            .subscribeBy(
                onError = Timber::e,
                onNext = appliedFiltersCountOutput::onNext
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription made in init, so none outlives the ViewModel.
        disposables.clear()
    }

    override fun setParameters(
        searchTerm: String,
        instrumentType: InstrumentType,
        filters: List<SearchModel.Tag>,
        isOnlySavingsPlans: Boolean,
    ) {
        searchTermSubject.onNext(searchTerm)
        instrumentTypeSubject.onNext(instrumentType)
        // Fixed filters are always merged in, so they take part in every search.
        appliedFiltersSubject.onNext(combineFilters(filters, fixedFilters))
        isOnlySavingsPlansInput.onNext(isOnlySavingsPlans)
    }

    override fun loadMore(position: Int) {
        // Integer division maps a list position to the next page number. With a page size of 20,
        // position 40 gives 40 / 20 + 1 = 3.
        val page =  position / SearchParameters.DEFAULT_PAGE_SIZE + 1
        pageInput.onNext(page)
    }

    override fun applyFilters(selectedTags: List<SearchModel.Tag>) {
        appliedFiltersSubject.onNext(combineFilters(selectedTags, fixedFilters))
    }

    /**
     * distinct keeps the first occurrence, so the caller's tags come first and a fixed tag the
     * caller already chose appears only once.
     */
    private fun combineFilters(filters: List<SearchModel.Tag>, fixedFilters: List<SearchModel.Tag>): List<SearchModel.Tag> {
        return (filters + fixedFilters).distinct()
    }

    override fun showFilterScreenClicked() {
        showFilterScreenSubject.onNext(Unit)
    }

    override fun openInstrument(instrumentId: String) {
        openInstrumentInput.onNext(instrumentId)
    }

    /**
     * The mapper turns the selected tags into key/value pairs, which become SearchParameterFilter
     * entries with the fixed page size.
     */
    private fun createSearchParameters(searchTerm: String, filters: List<SearchModel.Tag>, page: Int): SearchParameters {
        val filtersFromPivot = searchModelMapper.getSelectedSectionFilters(filters)
        val searchParameterFilters = filtersFromPivot.map { SearchParameterFilter(it.first, it.second) }
        return SearchParameters(searchTerm, searchParameterFilters, page = page, pageSize = SearchParameters.DEFAULT_PAGE_SIZE)
    }

    private fun search(instrumentType: InstrumentType, searchParams: SearchParameters): Observable<SearchResultsViewModelContract.SearchResultType> {
        // A null query is sent to the use case as an empty string.
        val textQuery = searchParams.q ?: ""
        return searchResultsUseCase(
            textQuery,
            instrumentType.mapToInstrumentType(),
            searchParams.filter.map { (key, value) -> key to value },
            searchParams.page,
            searchParams.pageSize,
            searchParams.sorting,
        ).map { searchResults ->
            if (searchParams.isFirstPage) {
                // isFirstPage decides whether the results are emitted as Initial or as More.
                SearchResultsViewModelContract.SearchResultType.Initial(searchResults.results.mapToListOfSearchResults())
            } else {
                SearchResultsViewModelContract.SearchResultType.More(searchResults.results.mapToListOfSearchResults())
            }
        }
    }

    override fun searchResults(): Observable<Consumable<SearchResultsViewModelContract.SearchResultType>> {
        return searchResultsOutput
    }

    /**
     * True when at least one filter beyond the fixed ones is applied.
     */
    override fun areFiltersApplied(): Observable<Boolean> {
        return appliedFiltersCountOutput
            .map { appliedFiltersCount ->
                appliedFiltersCount > 0
            }
    }

    override fun filtersCount(): Observable<Int> {
        return appliedFiltersCountOutput
    }

    override fun filtersForTitle(): Observable<Optional<SearchResultsViewModelContract.TitleUiModel>> {
        return filtersForTitleOutput
    }

    /**
     * Each click takes one snapshot of term, type and filters through take(1). A click made before
     * all three subjects have values waits until they do. Clicks made while nothing subscribes are
     * lost, because the click source is a PublishSubject.
     */
    override fun showFilterScreen(): Observable<SearchQuery> {
        return showFilterScreenSubject
            .switchMap {
                Observable
                    .combineLatest(
                        searchTermSubject,
                        instrumentTypeSubject,
                        appliedFiltersSubject
                    ) { searchTerm, instrument, appliedFilters -> SearchQuery(searchTerm, instrument, appliedFilters, fixedFilters) }
                    .take(1)
            }
    }

    override fun showFilterButton(): Observable<Boolean> {
        // The filter button is shown only while the search term is empty.
        return searchTermSubject.map { it.isEmpty() }
    }

    override fun showInstrument(): Observable<Consumable<InstrumentScreenParameters>> {
        return showInstrumentOutput
    }

    /**
     * Carries the requested page and its filter list into the shared search trigger stream.
     */
    data class SearchTrigger(
        val page: Int,
        val filters: List<SearchModel.Tag>,
    )
}
