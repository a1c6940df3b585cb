/*
 * Builds the search preview from a search term and the held filter tags. It queries stocks, funds,
 * derivatives and crypto in parallel, then turns each result set that has results into a titled
 * section with an optional "show all" button. createSearchPreviewObservable is the entry point: it
 * resets the paging fields, then switches to the zipped query stream. As a singleton, the mutable
 * fields below are shared by every caller.
 */
package de.lanrovo.presentation.viewmodels.search.preview.collaborators

import de.lanrovo.common.feature.flag.FeatureFlagCrypto
import de.lanrovo.common.feature.flag.FeatureFlagCryptoBrowse
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.interactor.search.GetPreviewSearchResultsUseCase
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.domain.model.search.SearchResults
import de.lanrovo.presentation.R
import de.lanrovo.presentation.models.InstrumentType as PresentationInstrumentType
import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel
import de.lanrovo.presentation.viewmodels.search.preview.SearchModelMapper
import de.lanrovo.presentation.viewmodels.search.preview.mapToListOfSearchResults
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel.SearchSection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function4
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchCollaborator @Inject constructor(
    private val getPreviewSearchResultsUseCase: GetPreviewSearchResultsUseCase,
    private val searchModelMapper: SearchModelMapper,
    private val featureFlagProvider: FeatureFlagProvider
) {

    /**
     * Read on every preview call as the filter half of the query; it starts empty, so an empty
     * term alone yields no search.
     */
    private var searchFilters: List<SearchModel.Tag> = ArrayList()

    /**
     * Reset to 0 at the start of every search that passes the input filter.
     */
    private var maxSearchResults: Int = 0

    /**
     * Reset to false alongside maxSearchResults before each accepted search.
     */
    private var isLoadingMoreSearchResults: Boolean = false

    fun createSearchPreviewObservable(searchTerm: String): Observable<List<SearchSection>> {
        // The filter drops a blank term with no filters: ("", []) completes without emitting, so
        // no request is made and the resets are skipped, while ("", [tag]) proceeds.
        val input = Observable.just(Pair(searchTerm, searchFilters))
            .filter { (query, filters) -> query.isNotEmpty() || filters.isNotEmpty() }
            .doOnNext { maxSearchResults = 0 }
            .doOnNext { isLoadingMoreSearchResults = false }
            .switchMap { (query, filters) -> createSearchObservable(query, filters) }
        return input
    }

    private fun createSearchObservable(
        searchTerm: String,
        filters: List<SearchModel.Tag>
    ): Observable<List<SearchSection>> {
        // Converted once here so all four queries share the same filter pairs.
        val selectedSectionFilter = searchModelMapper.getSelectedSectionFilters(filters)
        // zip emits only after each of the four sources has emitted, pairing items by position,
        // and an error in any source fails the whole preview. Sections keep the fixed order stock,
        // fund, derivative, crypto. Types whose result list is empty are dropped, so if only funds
        // and crypto have hits, two sections appear. A resultCount of 6 gives ShowMore, while 5
        // gives NothingToShowMore.
        return Observable.zip(
            getPreviewSearchResults(searchTerm, selectedSectionFilter, InstrumentType.STOCK),
            getPreviewSearchResults(searchTerm, selectedSectionFilter, InstrumentType.FUND),
            getPreviewSearchResults(searchTerm, selectedSectionFilter, InstrumentType.DERIVATIVE),
            getCryptoPreviewSearchResults(searchTerm, selectedSectionFilter),
            Function4 { stockResults: SearchResults, fundResults: SearchResults, derivateResults: SearchResults, cryptoResults: SearchResults ->
                listOf(
                    PresentationInstrumentType.STOCK to stockResults,
                    PresentationInstrumentType.FUND to fundResults,
                    PresentationInstrumentType.DERIVATIVE to derivateResults,
                    PresentationInstrumentType.CRYPTO to cryptoResults
                ).filter { (_, searchResults) -> searchResults.results.isNotEmpty() }
                    .map { (instrumentType, searchResults) ->
                        SearchSection(
                            title = getPreviewSectionTitleText(instrumentType),
                            results = searchResults.results.mapToListOfSearchResults(),
                            instrumentType = instrumentType,
                            // "show all" is offered once there are more than 5 results
                            showMoreButton = getPreviewSectionShowMoreUiModel(searchResults.resultCount > 5),
                            showNewTag = false
                        )
                    }
            }
        )
    }

    /**
     * The exhaustive when means a new presentation instrument type will not compile until it gets
     * a title here.
     */
    private fun getPreviewSectionTitleText(instrumentType: PresentationInstrumentType): Text {
        return when (instrumentType) {
            PresentationInstrumentType.STOCK -> Text.string(R.string.instrument_type_stock_plr)
            PresentationInstrumentType.FUND -> Text.string(R.string.instrument_type_fund_plr)
            PresentationInstrumentType.DERIVATIVE -> Text.string(R.string.instrument_type_derivative_plr)
            PresentationInstrumentType.CRYPTO -> Text.string(R.string.instrument_type_crypto_plr)
        }
    }

    /**
     * Turns the more-than-five check into either a "show all" button model or the empty variant.
     */
    private fun getPreviewSectionShowMoreUiModel(hasMore: Boolean): ShowMoreUiModel {
        return when (hasMore) {
            true -> ShowMoreUiModel.ShowMore(Text.string(R.string.search_header_show_all))
            false -> ShowMoreUiModel.NothingToShowMore
        }
    }

    private fun getPreviewSearchResults(
        searchTerm: String,
        filter: List<Pair<String, String>>,
        instrumentType: InstrumentType
    ): Observable<SearchResults> =
        getPreviewSearchResultsUseCase(
            query = searchTerm,
            instrumentType = instrumentType,
            filters = filter
        )

    private fun getCryptoPreviewSearchResults(
        searchTerm: String,
        filter: List<Pair<String, String>>
    ): Observable<SearchResults> {
        // Both flags are read on each search, so a flag change applies from the next search
        // onward.
        return if (featureFlagProvider.isFeatureEnabled(FeatureFlagCrypto.INSTANCE) &&
            featureFlagProvider.isFeatureEnabled(FeatureFlagCryptoBrowse.INSTANCE)
        ) {
            getPreviewSearchResultsUseCase(
                query = searchTerm,
                instrumentType = InstrumentType.CRYPTO,
                filters = filter
            )
        } else {
            // An empty result with count 0 keeps zip supplied with a fourth item; the empty-list
            // filter then removes the crypto section.
            Observable.just(
                SearchResults(emptyList(), 0)
            )
        }
    }
}
