/*
 * Backs a search filter screen: it starts from the tags already in the search query, lets the user
 * add or remove tags and expand sections, and recomputes the screen from that state. The input
 * methods change two shared collections (`selectedTags` and `expandedFilterSections`) and then
 * fire `updateSubject`. Three pipelines built in `init` react to each firing, plus one initial
 * run. They recompute the cancel button state, the result count for the current selection and the
 * grouped, sorted, trimmed filter sections, and they read the shared collections at the moment
 * they run. `applyFilters` publishes the user-chosen tags, and `onCleared` drops every
 * subscription.
 */
package de.lanrovo.presentation.viewmodels.search.filter

import androidx.lifecycle.ViewModel
import de.lanrovo.common.tooling.rx.filterList
import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.interactor.search.GetSearchTagAggregationsUseCase
import de.lanrovo.domain.interactor.search.SearchTagForInstrumentTypeUseCase
import de.lanrovo.domain.model.instrument.InstrumentTag
import de.lanrovo.domain.model.search.TagAggregationResults
import de.lanrovo.presentation.R
import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.viewmodels.search.filter.SearchFilterViewModelContract.CancelButtonState
import de.lanrovo.presentation.viewmodels.search.preview.SearchModelMapper
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import de.lanrovo.presentation.viewmodels.search.results.SearchQuery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements the contract and both its input and output sides itself, so the `input` and `output`
 * getters just return this instance.
 */
class SearchFilterViewModel @Inject constructor(
    private val getSearchTagAggregationsUseCase: GetSearchTagAggregationsUseCase,
    private val searchModelMapper: SearchModelMapper,
    private val searchTagsForInstrumentTypeUseCase: SearchTagForInstrumentTypeUseCase,
    private val searchQuery: SearchQuery
) : ViewModel(), SearchFilterViewModelContract, SearchFilterViewModelContract.Input,
    SearchFilterViewModelContract.Output {

    override val input: SearchFilterViewModelContract.Input
        get() = this

    override val output: SearchFilterViewModelContract.Output
        get() = this

    /**
     * Collects every subscription made in `init` so `onCleared` can dispose them together.
     */
    private val disposables = CompositeDisposable()

    override fun totalAggregations(): Observable<Pair<Int, InstrumentType>> {
        return totalAggregationsOutput
    }

    /**
     * Behavior subjects replay their latest value, so a view that subscribes after `init` still
     * gets the last computed state.
     */
    private val totalAggregationsOutput =
        BehaviorSubject.create<Pair<Int, InstrumentType>>()

    override fun cancelButtonState(): Observable<CancelButtonState> {
        return cancelButtonStateOutput
    }

    private val cancelButtonStateOutput = BehaviorSubject.create<CancelButtonState>()

    override fun appliedFilters(): Observable<List<SearchModel.Tag>> {
        return appliedFiltersOutput
    }

    private val appliedFiltersOutput: BehaviorSubject<List<SearchModel.Tag>> =
        BehaviorSubject.create()

    override fun searchAggregationsCount(): Observable<Int> {
        return searchAggregationsCountOutput
    }

    private val searchAggregationsCountOutput = BehaviorSubject.create<Int>()

    override fun filterSectionList(): Observable<List<SearchModel.FilterSection>> {
        return filterSectionOutput
    }

    private val filterSectionOutput = BehaviorSubject.create<List<SearchModel.FilterSection>>()
    /**
     * A publish subject replays nothing, so each pipeline that listens to it prepends a `Unit`
     * with `startWithItem` to run once at construction.
     */
    private val updateSubject = PublishSubject.create<Unit>()
    private val applyFilterSubject = PublishSubject.create<Unit>()
    /**
     * Holds the result of the one aggregation query made in `init`, which uses only the fixed
     * filters. It feeds the total count, not the count for the user's selection.
     */
    private val searchAggregationsSubject = BehaviorSubject.create<TagAggregationResults>()
    /**
     * Keyed by tag id, so adding a tag whose id is already present replaces the earlier entry.
     */
    private val selectedTags = mutableMapOf<String, SearchModel.Tag>()
    /**
     * Sections whose type is listed here are sorted by name only and are not cut down to five
     * entries.
     */
    private val expandedFilterSections = mutableListOf<SearchModel.FilterSection.Type>()

    init {
        for (tag in searchQuery.allTags) {
            selectedTags[tag.id] = tag
        }

        // Filters here are only the fixed filters, so this count reflects the search before any
        // user-selected tags are applied.
        getSearchTagAggregationsUseCase(
            query = searchQuery.term,
            searchInstrumentType = searchQuery.instrumentType.mapToInstrumentType(),
            filters = mapFilters(searchQuery.fixedFilters)
        )
            .subscribeBy(
                onError = { ex ->
                    Timber.e(ex)
                },
                onNext = {
                    searchAggregationsSubject.onNext(it)
                }
            )
            .addTo(disposables)

        // Pairs the count with the query's own `instrumentType` value, not the mapped one passed
        // to the use cases.
        searchAggregationsSubject
            .map { Pair(it.resultCount, searchQuery.instrumentType) }
            .subscribeBy(
                onError = { ex ->
                    Timber.e(ex)
                },
                onNext = {
                    totalAggregationsOutput.onNext(it)
                }
            )
            .addTo(disposables)

        // Shows Cancel when nothing beyond the fixed filters is selected, otherwise Clear. For
        // example, with fixed {A}, selected {A} gives Cancel and selected {A, B} gives Clear.
        updateSubject.startWithItem(Unit)
            .map {
                if (filterTags(selectedTags.values.toList(), searchQuery.fixedFilters).isNullOrEmpty()) {
                    CancelButtonState.Cancel
                } else {
                    CancelButtonState.Clear
                }
            }
            .subscribeBy(
                onError = { ex ->
                    Timber.e(ex)
                },
                onNext = {
                    cancelButtonStateOutput.onNext(it)
                }

            )
            .addTo(disposables)

        // Emits only the selected tags that are not fixed filters, and only when `applyFilters` is
        // called, not on every add or remove.
        applyFilterSubject
            .map { filterTags(selectedTags.values.toList(), searchQuery.fixedFilters) }
            .subscribeBy(
                onError = { ex ->
                    Timber.e(ex)
                },
                onNext = {
                    appliedFiltersOutput.onNext(it)
                }
            )
            .addTo(disposables)

        // `switchMap` drops an aggregation query still in flight when a newer update arrives, so
        // only the count for the latest selection is emitted.
        updateSubject.startWithItem(Unit)
            .switchMap {
                tagAggregationResultsObservable(searchQuery)
                    .map { it.resultCount }
            }
            .subscribeBy(
                onError = { ex ->
                    Timber.e(ex)
                },
                onNext = {
                    searchAggregationsCountOutput.onNext(it)
                }
            )
            .addTo(disposables)

        // Loads the tags for the instrument type and drops fixed tags. It then builds filters that
        // carry their selected flag, attaches counts and removes empty unselected ones, then
        // groups them into priority-ordered sections and trims collapsed sections.
        updateSubject.startWithItem(Unit)
            .switchMap {
                searchTagsForInstrumentTypeUseCase(searchQuery.instrumentType.mapToInstrumentType())
                    .filterList { !isFixedTag(it, searchQuery.fixedFilters) }
                    .mapList { createFilter(it) }
                    .filterByAggregationValues(searchQuery)
                    .transformToSortedFilterListEntries()
                    .limitFilterEntries()
            }.subscribeBy(
                onError = { ex ->
                    Timber.e(ex)
                },
                onNext = {
                    filterSectionOutput.onNext(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * A tag counts as fixed only when both its id and its type match a fixed tag's id and section.
     */
    private fun isFixedTag(instrumentTag: InstrumentTag, fixedTags: List<SearchModel.Tag>): Boolean {
        return fixedTags.any { tag ->
            tag.id == instrumentTag.id && tag.section == instrumentTag.type
        }
    }

    /**
     * Any change to `selectedTags` must be followed by `updateSubject` so that the count, button
     * state and sections are recomputed.
     */
    override fun addFilter(selectedTag: SearchModel.Tag) {
        selectedTags[selectedTag.id] = selectedTag
        updateSubject.onNext(Unit)
    }

    override fun removeFilter(selectedTag: SearchModel.Tag) {
        selectedTags.remove(selectedTag.id)
        updateSubject.onNext(Unit)
    }

    /**
     * Resets the selection to exactly the fixed filters, which makes the cancel button return to
     * Cancel on the next update.
     */
    override fun clearFilters() {
        selectedTags.clear()
        for (tag in searchQuery.fixedFilters)
            selectedTags[tag.id] = tag
        updateSubject.onNext(Unit)
    }

    /**
     * Only changes `expandedFilterSections`, but still triggers a full recompute, including a new
     * aggregation query, because sorting and trimming depend on that list.
     */
    override fun toggleFilterSectionExpansion(showAllEntries: Boolean, sectionType: SearchModel.FilterSection.Type) {
        if (showAllEntries) {
            expandedFilterSections.add(sectionType)
        } else {
            expandedFilterSections.remove(sectionType)
        }
        updateSubject.onNext(Unit)
    }

    override fun applyFilters() {
        applyFilterSubject.onNext(Unit)
    }

    /**
     * `aggregationCount` starts at 0 and is filled in later by `filterByAggregationValues`.
     * `selected` is read from `selectedTags` at the moment the filter is built.
     */
    private fun createFilter(tag: InstrumentTag): SearchModel.Filter =
        SearchModel.Filter(
            name = tag.name,
            id = tag.id,
            type = tag.type,
            icon = tag.icon,
            instrumentType = InstrumentType.getType(tag.instrumentType),
            aggregationCount = 0,
            selected = isSelectedFilter(tag.id)
        )

    /**
     * Matches on id alone, unlike `isFixedTag` and `sameTag`, which also compare the section.
     */
    private fun isSelectedFilter(tagId: String): Boolean {
        return selectedTags.values.toList().any { it.id == tagId }
    }

    private fun getAggregationFilters(): List<Pair<String, String>> {
        return mapFilters(selectedTags.values.toList())
    }

    private fun mapFilters(tags: List<SearchModel.Tag>): List<Pair<String, String>> {
        return searchModelMapper.getSelectedSectionFilters(tags)
    }

    /**
     * For each emitted list this runs a fresh aggregation query and zips its result with the list.
     * It writes each filter's count in place, then keeps a filter if its count is above 0 or it is
     * selected. For example, a selected filter with count 0 stays and an unselected one with count
     * 0 is dropped.
     */
    private fun Observable<List<SearchModel.Filter>>.filterByAggregationValues(searchQuery: SearchQuery): Observable<List<SearchModel.Filter>> {
        return flatMap { filters ->
            return@flatMap Observable.zip(
                this@SearchFilterViewModel.tagAggregationResultsObservable(searchQuery),
                Observable.just(filters),
                BiFunction { tagAggregationResults: TagAggregationResults, filterList: List<SearchModel.Filter> ->
                    val returnList = ArrayList<SearchModel.Filter>()
                    for (filter in filterList) {
                        val item = tagAggregationResults.results.firstOrNull { it.id == filter.id }
                        filter.aggregationCount = item?.count ?: 0
                        if (filter.aggregationCount > 0 || filter.selected) {
                            returnList.add(filter)
                        }
                    }
                    returnList as List<SearchModel.Filter>
                }
            )
        }
    }

    /**
     * Combines the user's selected filters with the fixed filters. `union` builds a set, so a
     * fixed tag that also sits in `selectedTags` is sent once.
     */
    private fun tagAggregationResultsObservable(searchQuery: SearchQuery): Observable<TagAggregationResults> {
        return getSearchTagAggregationsUseCase(
            searchQuery.term,
            searchQuery.instrumentType.mapToInstrumentType(),
            filters = (getAggregationFilters() union mapFilters(
                searchQuery.fixedFilters
            )).toList()
        )
    }

    /**
     * Splits the flat list into one section per known type and sorts the filters inside each
     * section. It then gathers all sections into one list ordered by `getSortPriority`.
     */
    private fun Observable<List<SearchModel.Filter>>.transformToSortedFilterListEntries(): Observable<List<SearchModel.FilterSection>> {
        return this.flatMap {
            (Observable.fromIterable(it))
                .filter { filter ->
                    // keep only filters whose type belongs to a known section type
                    SearchModel.FilterSection.Type.typeValues().contains(filter.type)
                }
                .groupBy { filter ->
                    // group by section type: sector, attribute, index...
                    SearchModel.FilterSection.Type.typeOf(filter.type)
                }
                .flatMap { group ->
                    val sectionType = group.key
                    // In a collapsed section, selected filters are sorted ahead of the rest so
                    // that the later trim to five never cuts a selected one.
                    val showAllEntries = expandedFilterSections.contains(sectionType)
                    val sortingCallback: Comparator<in SearchModel.Filter> = if (showAllEntries) {
                        // expanded sections sort by name only
                        compareBy(SearchModel.Filter::name)
                    } else {
                        // first sort by selected flag
                        compareByDescending(SearchModel.Filter::selected)
                            // then sort by name
                            .thenBy(SearchModel.Filter::name)
                    }
                    // sort by sort filters comparator above
                    group.toSortedList(sortingCallback).map {
                        // `showMoreButton` is based on the untrimmed list. For example, 7 filters
                        // gives true even though `limitFilterEntries` shows only 5 of them.
                        SearchModel.FilterSection(
                            title = getFilterSectionTitle(sectionType),
                            type = sectionType,
                            filters = it,
                            showAllEntries = showAllEntries,
                            // if list has more than 5 items then it's a large section, we can show more tags
                            showMoreButton = it.size > 5
                        )
                    }.toObservable()
                }
        }.toSortedList { section1, section2 ->
            // sorting sections by their preset priority
            return@toSortedList getSortPriority(section1.type).compareTo(getSortPriority(section2.type))
        }.toObservable()
    }

    /**
     * The `when` covers every section type, so adding a new type requires a new title here.
     */
    private fun getFilterSectionTitle(sectionType: SearchModel.FilterSection.Type): Text {
        return when (sectionType) {
            SearchModel.FilterSection.Type.ATTRIBUTE -> Text.string(R.string.attribute_tag_section)
            SearchModel.FilterSection.Type.SECTOR -> Text.string(R.string.sector_tag_section)
            SearchModel.FilterSection.Type.COUNTRY -> Text.string(R.string.country_tag_section)
            SearchModel.FilterSection.Type.REGION -> Text.string(R.string.region_tag_section)
            SearchModel.FilterSection.Type.INDEX -> Text.string(R.string.index_tag_section)
            SearchModel.FilterSection.Type.ISSUER -> Text.string(R.string.issuer_tag_section)
        }
    }

    /**
     * Lower numbers come first, so ATTRIBUTE sections lead and ISSUER sections come last.
     */
    private fun getSortPriority(sectionType: SearchModel.FilterSection.Type): Int {
        return when (sectionType) {
            SearchModel.FilterSection.Type.ATTRIBUTE -> 0
            SearchModel.FilterSection.Type.SECTOR -> 1
            SearchModel.FilterSection.Type.COUNTRY -> 2
            SearchModel.FilterSection.Type.REGION -> 3
            SearchModel.FilterSection.Type.INDEX -> 4
            SearchModel.FilterSection.Type.ISSUER -> 5
        }
    }

    /**
     * Collapsed sections keep the larger of 5 and the number of selected filters. For example, 3
     * selected out of 9 keeps 5, and 7 selected out of 9 keeps 7. Because selected filters are
     * sorted first, all of them survive the trim. Expanded sections pass through unchanged.
     */
    private fun Observable<List<SearchModel.FilterSection>>.limitFilterEntries(): Observable<List<SearchModel.FilterSection>> {
        return this.mapList { filterSection ->
            if (!expandedFilterSections.contains(filterSection.type)) {
                val itemCount = 5
                val selectedItemCount = filterSection.filters.count { it.selected }
                // show all selected filters even when there are more of them than the default item count
                filterSection.filters = filterSection.filters.take(if (selectedItemCount > itemCount) selectedItemCount else itemCount)
            }
            filterSection
        }
    }

    /**
     * Returns the selected tags that match no fixed tag by both id and section. Order follows the
     * map's value order.
     */
    private fun filterTags(selectedTags: List<SearchModel.Tag>, fixedTags: List<SearchModel.Tag>): List<SearchModel.Tag> {
        return selectedTags.filter { selected ->
            fixedTags.none { fixed -> sameTag(selected, fixed) }
        }
    }

    /**
     * Two tags are the same only when both id and section are equal. The parameter names do not
     * affect the comparison.
     */
    private fun sameTag(fixedTag: SearchModel.Tag, tag: SearchModel.Tag): Boolean {
        return fixedTag.id == tag.id && fixedTag.section == tag.section

    }

    /**
     * Clearing `disposables` ends every subscription made in `init` when the ViewModel is
     * destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
