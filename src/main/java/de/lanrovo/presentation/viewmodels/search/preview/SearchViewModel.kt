/*
 * Turns loadTrending and executeSearch calls into SearchState values that the view reads from
 * searchState. Each request goes into loadDataInput, waits for 300 ms without a newer request on
 * the computation scheduler, and is dropped if it equals the request let through before it.
 * switchMap then disposes the stream of the previous request, so only the newest request's states
 * reach searchStateOutput. trending joins one section stream per instrument type, while preview
 * joins name suggestions with the collaborator's preview sections. A failing request is logged and
 * ends without a state, and the chain stays subscribed until onCleared.
 */
package de.lanrovo.presentation.viewmodels.search.preview

import androidx.lifecycle.ViewModel
import de.lanrovo.common.feature.flag.FeatureFlagCrypto
import de.lanrovo.common.feature.flag.FeatureFlagCryptoBrowse
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.interactor.search.GetSearchSuggestionsUseCase
import de.lanrovo.domain.interactor.search.GetTrendingSearchResultsUseCase
import de.lanrovo.domain.model.search.SearchSuggestion
import de.lanrovo.presentation.R
import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.models.toAttributeStyle
import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel
import de.lanrovo.presentation.viewmodels.search.preview.collaborators.SearchCollaborator
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * The search tab: with an empty query it shows the trending stocks, derivatives and (when crypto is
 * on) cryptos; while the customer types it shows name suggestions and a preview of the results per
 * instrument type. Typing is debounced, and a newer query drops the results of an older one.
 */
class SearchViewModel @Inject constructor(
    private val searchCollaborator: SearchCollaborator,
    private val getSearchSuggestionsUseCase: GetSearchSuggestionsUseCase,
    private val searchModelMapper: SearchModelMapper,
    private val getTrendingSearchResultsUseCase: GetTrendingSearchResultsUseCase,
    private val featureFlagProvider: FeatureFlagProvider,
    schedulerProvider: SchedulerProvider
) : ViewModel(), SearchViewModelContract, SearchViewModelContract.Input, SearchViewModelContract.Output {

    /**
     * Requests from loadTrending and executeSearch. It is subscribed in init, so the debounce sees
     * every request made after construction.
     */
    private val loadDataInput = PublishSubject.create<SearchModel.LoadDataState>()
    /**
     * Replays the latest state to each new subscriber, so a view that subscribes late still gets
     * the current trending or preview state at once.
     */
    private val searchStateOutput = BehaviorSubject.create<SearchModel.SearchState>()
    private val disposables = CompositeDisposable()

    init {
        // Typing "a", "ap" and "app" less than 300 ms apart lets only Preview("app") through, 300
        // ms after the last key. Typing "app", then "appl", then back to "app" inside the window
        // gives "app" again, which distinctUntilChanged drops if it matches the request before it.
        loadDataInput
            .debounce(SEARCH_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, schedulerProvider.computation())
            .distinctUntilChanged()
            .switchMap { state ->
                when (state) {
                    // The error handling sits inside switchMap, so a failing request ends only its
                    // own inner stream. The outer chain and its subscription stay alive for the
                    // next request.
                    SearchModel.LoadDataState.Trending -> trending()
                    is SearchModel.LoadDataState.Preview -> preview(state.query)
                }
                    .doOnError { Timber.e(it) }
                    .onErrorResumeNext { Observable.empty() }
            }
            .subscribeBy(onError = Timber::e, onNext = searchStateOutput::onNext)
            .addTo(disposables)
    }

    override fun getInput(): SearchViewModelContract.Input = this

    override fun getOutput(): SearchViewModelContract.Output = this

    override fun loadTrending() {
        loadDataInput.onNext(SearchModel.LoadDataState.Trending)
    }

    /**
     * A null or blank query goes back to the trending instruments.
     */
    override fun executeSearch(query: String?) {
        // The query is not trimmed: "   " gives Trending, but " sap" gives Preview(" sap").
        loadDataInput.onNext(
            if (query.isNullOrBlank()) SearchModel.LoadDataState.Trending else SearchModel.LoadDataState.Preview(query)
        )
    }

    /**
     * Because the stream is the BehaviorSubject itself, a new subscriber receives the last state
     * before any later one.
     */
    override fun searchState(): Observable<SearchModel.SearchState> = searchStateOutput

    override fun onCleared() {
        super.onCleared()
        // Disposes the request chain, which also drops a pending debounced request and the running
        // trending or preview stream.
        disposables.clear()
    }

    /**
     * combineLatest emits its first Trending state only after every section stream has emitted
     * once. After that it emits again whenever any section changes.
     */
    private fun trending(): Observable<SearchModel.SearchState> {
        // The feature flags are read on each trending call, so a flag change takes effect on the
        // next Trending request. Crypto needs both flags.
        val types = buildList {
            add(InstrumentType.STOCK)
            add(InstrumentType.DERIVATIVE)
            if (featureFlagProvider.isFeatureEnabled(FeatureFlagCrypto.INSTANCE) &&
                featureFlagProvider.isFeatureEnabled(FeatureFlagCryptoBrowse.INSTANCE)
            ) {
                add(InstrumentType.CRYPTO)
            }
        }
        // Sections keep the order of the types; a type without trending results gets no section.
        return Observable.combineLatest(types.map(::trendingSection)) { sections ->
            @Suppress("UNCHECKED_CAST")
            SearchModel.SearchState.Trending(sections.mapNotNull { (it as Optional<SearchModel.SearchSection>).orElse(null) })
        }
    }

    /**
     * Each result list from the use case becomes one section, or an empty Optional when it has no
     * results, because RxJava cannot emit null. For example, a resultCount of 6 is above
     * TRENDING_PAGE_SIZE and shows "show all", while a resultCount of 5 shows no button.
     */
    private fun trendingSection(type: InstrumentType): Observable<Optional<SearchModel.SearchSection>> =
        getTrendingSearchResultsUseCase(type.mapToInstrumentType())
            .map { results ->
                SearchModel.SearchSection(
                    title = Text.string(trendingTitle(type)),
                    results = results.results.mapToListOfSearchResults(),
                    instrumentType = type,
                    showMoreButton = if (results.resultCount > TRENDING_PAGE_SIZE) {
                        ShowMoreUiModel.ShowMore(Text.string(R.string.search_header_show_all))
                    } else {
                        ShowMoreUiModel.NothingToShowMore
                    },
                    showNewTag = type == InstrumentType.CRYPTO
                )
            }
            .map { section -> Optional.ofNullable(section.takeIf { it.results.isNotEmpty() }) }

    /**
     * Listing every type lets the when stand without an else. trending requests no FUND section.
     */
    private fun trendingTitle(type: InstrumentType): Int = when (type) {
        InstrumentType.STOCK -> R.string.search_featured_string_stocks
        InstrumentType.DERIVATIVE -> R.string.search_featured_string_derivatives
        InstrumentType.CRYPTO -> R.string.search_featured_string_crypto
        InstrumentType.FUND -> R.string.instrument_type_fund_plr
    }

    /**
     * Sections start with an empty list, so suggestions appear without waiting for the preview.
     * Suggestions have no start item, so nothing is emitted until they arrive. An error from
     * either source ends the whole preview request.
     */
    private fun preview(query: String): Observable<SearchModel.SearchState> =
        Observable.combineLatest(
            getSearchSuggestionsUseCase(query).map { suggestions -> suggestions.map(::suggestionEntry) },
            searchCollaborator.createSearchPreviewObservable(query).startWithItem(emptyList())
        ) { suggestions, sections -> SearchModel.SearchState.Preview(suggestions, sections) }

    /**
     * Turns one suggestion into a row: name, styled name ranges, tags and instrument type.
     */
    private fun suggestionEntry(suggestion: SearchSuggestion) = SearchModel.SuggestionsEntry(
        text = suggestion.name,
        nameAttributes = suggestion.nameAttributes.map { it.toAttributeStyle() },
        tags = searchModelMapper.transformToSearchModelTags(suggestion.tags),
        instrumentType = InstrumentType.getType(suggestion.instrumentType)
    )

    private companion object {
        // Length of the typing pause before a request is run.
        const val SEARCH_DEBOUNCE_MILLIS = 300L
        // A trending section gets a "show all" button only when resultCount is above this value.
        const val TRENDING_PAGE_SIZE = 5
    }
}
