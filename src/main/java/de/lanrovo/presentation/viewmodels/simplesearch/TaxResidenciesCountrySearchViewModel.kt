package de.lanrovo.presentation.viewmodels.simplesearch

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.tooling.rx.filterList
import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract
import de.lanrovo.coreandroid.selectcountry.entities.SimpleSearchModel
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.domain.interactor.countries.GetTaxResidencyCountryList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class TaxResidenciesCountrySearchViewModel @Inject constructor(
    private val getTaxResidencyCountryList: GetTaxResidencyCountryList,
    private val getFlagUrl: GetFlagUrl,
    private val jurisdictionGetterUseCase: JurisdictionGetterUseCase
) : ViewModel(), SimpleSearchViewModelContract, SimpleSearchViewModelContract.Input,
    SimpleSearchViewModelContract.Output {

    override fun getInput(): SimpleSearchViewModelContract.Input = this
    override fun getOutput(): SimpleSearchViewModelContract.Output = this

    /**
     * Read when the list is filtered and compared against region raw values, so it must be set
     * before fetchList.
     */
    private var excludedEntries: List<String> = listOf()

    override fun setExcludedEntries(newExcludedEntries: List<String>) {
        excludedEntries = newExcludedEntries
    }

    override fun fetchList() {
        val countrySearchResults = jurisdictionGetterUseCase.jurisdiction().flatMapMaybe { jurisdiction ->
            getTaxResidencyCountryList()
                // Skip excluded countries and the user's own jurisdiction
                .filterList { country -> !excludedEntries.contains(country.region.rawValue) && country.region != jurisdiction.region }
                .mapList { country ->
                    SimpleSearchModel.SearchResult(
                        iconUrl = getFlagUrl(country.region),
                        prefixText = country.region.rawValue,
                        entryText = country.region.countryName(),
                        returnData = country.region,
                        fatcaRelevance = country.fatcaRelevance
                    )
                }
                .map { elements ->
                    elements.sortedBy { result ->
                        result.entryText
                    }
                }
        }.applyLoadingEventState()

        // Every result reaches the outputs only through loadingStateSubject. Errors are just
        // logged, and each call to fetchList adds another subscription.
        disposables += countrySearchResults.subscribeBy(
            onError = Timber::e,
            onNext = loadingStateSubject::onNext
        )
    }

    override fun applyFilter(query: String?) {
        // A null query becomes None and is treated as "", which shows every entry.
        filterSubject.onNext(query.toOptional())
    }

    override fun entryClicked(searchResult: SimpleSearchModel.SearchResult) {
        entryClickedSubject.onNext(searchResult)
    }

    override fun cancelClicked() {
        cancelSubject.onNext(None)
    }

    override fun entryList(): Observable<List<SimpleSearchModel.SearchResult>> {
        // The empty start item shows the full list before any query arrives. switchMap drops the
        // previous query's matching as soon as a new one comes in.
        return filterSubject
            .observeOn(Schedulers.computation())
            .map { optionalFilter -> optionalFilter.toNullable()?.lowercase() ?: "" }
            .startWithItem("")
            .switchMap { filter ->
                // Match on the country name containing the query or the country code equal to it
                loadingStateSubject.isSuccess<List<SimpleSearchModel.SearchResult>>().filterList { searchResult ->
                    val entryName = searchResult.entryText.lowercase().indexOf(filter) >= 0
                    // Names match anywhere, case-insensitively, but codes must match in full: "de"
                    // matches code "DE" and a name containing "de", while "d" matches no code. An
                    // empty query keeps every entry, since indexOf("") is 0.
                    val prefixText = searchResult.prefixText.lowercase() == filter
                    entryName || prefixText
                }
            }
    }

    // FATCA-relevant countries cannot be selected; they trigger an error dialog instead
    override fun selectedItem(): Observable<SimpleSearchModel.SearchResult> = entryClickedSubject.filter { !it.fatcaRelevance }

    override fun closeScreen(): Observable<None> = cancelSubject

    override fun progressBarIsVisible(): Observable<Boolean> = loadingStateSubject.inProgress()

    override fun showErrorDialog(): Observable<ErrorDialogType> = loadingStateSubject.failureToErrorDialogType()

    /**
     * Uses the inverse of the selectedItem condition, so each click goes to exactly one of the two
     * streams.
     */
    override fun showFatcaErrorDialog(): Observable<None> = entryClickedSubject.filter { it.fatcaRelevance }.map { None }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    private val disposables = CompositeDisposable()

    private val filterSubject = PublishSubject.create<Optional<String>>()
    private val entryClickedSubject = PublishSubject.create<SimpleSearchModel.SearchResult>()
    private val cancelSubject = PublishSubject.create<None>()
    /**
     * A BehaviorSubject replays the latest loading event, so late subscribers such as entryList
     * still get already-fetched results.
     */
    private var loadingStateSubject: BehaviorSubject<LoadingEvent> = BehaviorSubject.create()
}
