/*
 * Drives a searchable country picker for issuing countries. It turns the fixed region list given
 * at construction into flag-iconed search results sorted by country name, then filters them by the
 * user's query. The view pushes events through the Input methods into Rx subjects. The init block
 * routes them through a shared request-state stream into behaviour subjects that the view reads
 * through the Output methods. No list appears until fetchList is called, and clicks and cancels
 * pass straight through as outputs.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry.search

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract
import de.lanrovo.coreandroid.selectcountry.entities.SimpleSearchModel
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.kyc.fourthline.FourthlineTrackingEvents
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class IssuingCountrySearchViewModel(
    countries: List<Region>,
    private val getFlagUrl: GetFlagUrl,
    private val simpleTrackingManager: SimpleTrackingManager
) : BaseViewModel(), SimpleSearchViewModelContract,
    SimpleSearchViewModelContract.Input,
    SimpleSearchViewModelContract.Output {

    override fun getInput(): SimpleSearchViewModelContract.Input = this
    override fun getOutput(): SimpleSearchViewModelContract.Output = this
    private var excludedEntries = emptyList<String>()

    // inputs.
    private val filterInput = PublishSubject.create<Optional<String>>()
    /**
     * Publish subjects keep no history, so clicks or cancels sent while nothing observes
     * selectedItem or closeScreen are dropped.
     */
    private val entryClickedInput = PublishSubject.create<SimpleSearchModel.SearchResult>()
    private val cancelInput = PublishSubject.create<None>()
    private val fetchInput = PublishSubject.create<Unit>()

    // outputs.
    private val entryListOutput = BehaviorSubject.create<List<SimpleSearchModel.SearchResult>>()
    /**
     * Behaviour subjects replay their latest value, so a view that subscribes again gets the
     * current list, progress flag and error at once.
     */
    private val inProgressOutput = BehaviorSubject.create<Boolean>()
    private val errorOutput = BehaviorSubject.create<ErrorDialogType>()

    init {
        // Shared by all the bindings below. It holds Loading when the chain is subscribed, then
        // Success after each fetch.
        val requestState = BehaviorSubject.create<RequestState>()

        // startWithItem emits Loading only once, at subscription, not before every fetch. Each
        // later fetch rebuilds the results from the constructor list and emits Success directly.
        bind(
            fetchInput
                .map { countries }
                .mapList { mapToSearchResult(it) }
                .map { it.sortedBy { it.entryText } }
                .map<RequestState> { RequestState.Success(it) }
                .startWithItem(RequestState.Loading),

            requestState
        )

        // Nothing is emitted until the first Success arrives. A null or absent query becomes an
        // empty string, which every name contains, so all entries show. Otherwise an entry matches
        // if its country name contains the query, ignoring case, or its region rawValue equals the
        // whole query, ignoring case.
        bind(
            Observable.combineLatest(
                requestState.ofType(RequestState.Success::class.java).map { it.results },
                filterInput
                    .map { it.toNullable()?.lowercase() ?: "" }
                    .startWithItem(""),
                { entries, filter ->
                    entries.filter {
                        it.entryText.contains(
                            filter,
                            true
                        ) || it.prefixText.equals(filter, true)
                    }
                }
            ),
            entryListOutput
        )

        // Progress shows only while the state is Loading and turns false once Success arrives.
        bind(
            requestState
                .map { it is RequestState.Loading },
            inProgressOutput
        )

        // A Failed state's throwable is parsed as a backend error and turned into the dialog type
        // the view shows.
        bind(
            requestState
                .ofType(RequestState.Failed::class.java)
                .map { NetworkErrorParser.backendErrorFrom(it.error) }
                .map { it.toErrorDialogType() },
            errorOutput
        )
    }

    override fun setExcludedEntries(excludedEntries: List<String>) {
        this.excludedEntries = excludedEntries
    }

    /**
     * fatcaRelevance is always false here, and returnData carries the Region back to whoever
     * observes selectedItem.
     */
    private fun mapToSearchResult(region: Region) =
        SimpleSearchModel.SearchResult(
            iconUrl = getFlagUrl(region),
            prefixText = region.rawValue,
            entryText = region.countryName(),
            fatcaRelevance = false,
            returnData = region
        )

    override fun applyFilter(query: String?) {
        filterInput.onNext(query.toOptional())
    }

    override fun entryClicked(searchResult: SimpleSearchModel.SearchResult) {
        entryClickedInput.onNext(searchResult)
    }

    /**
     * Tracking runs before the close event is emitted.
     */
    override fun cancelClicked() {
        simpleTrackingManager.track(FourthlineTrackingEvents.IssuingCountry.countryPickerCancel)
        cancelInput.onNext(None)
    }

    override fun fetchList() {
        fetchInput.onNext(Unit)
    }

    override fun entryList(): Observable<List<SimpleSearchModel.SearchResult>> =
        entryListOutput

    override fun selectedItem(): Observable<SimpleSearchModel.SearchResult> =
        entryClickedInput

    override fun closeScreen(): Observable<None> =
        cancelInput

    override fun progressBarIsVisible(): Observable<Boolean> = inProgressOutput

    override fun showErrorDialog(): Observable<ErrorDialogType> = errorOutput

    /**
     * This picker never raises the FATCA dialog.
     */
    override fun showFatcaErrorDialog(): Observable<None> = Observable.never()

    /**
     * Internal request lifecycle, read only through requestState in init.
     */
    private sealed class RequestState {
        data class Success(val results: List<SimpleSearchModel.SearchResult>) : RequestState()
        object Loading : RequestState()
        data class Failed(val error: Throwable) : RequestState()
    }
}
