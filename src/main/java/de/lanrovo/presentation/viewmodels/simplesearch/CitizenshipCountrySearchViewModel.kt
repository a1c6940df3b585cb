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
import de.lanrovo.coreandroid.selectcountry.entities.SimpleSearchModel.SearchResult
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.domain.interactor.countries.GetCitizenshipCountryList
import de.lanrovo.domain.repository.user.RegistrationRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class CitizenshipCountrySearchViewModel @Inject constructor(
    private val getCitizenshipCountryList: GetCitizenshipCountryList,
    private val registrationRepository: RegistrationRepository,
    private val getFlagUrl: GetFlagUrl,
    private val jurisdictionGetterUseCase: JurisdictionGetterUseCase
) : ViewModel(), SimpleSearchViewModelContract,
    SimpleSearchViewModelContract.Input,
    SimpleSearchViewModelContract.Output {

    /**
     * This one object serves as both the input and the output of the contract.
     */
    override fun getInput(): SimpleSearchViewModelContract.Input = this
    override fun getOutput(): SimpleSearchViewModelContract.Output = this

    private var excludedEntries: List<String> = listOf()


    override fun setExcludedEntries(newExcludedEntries: List<String>) {

    
    excludedEntries = newExcludedEntries

    }

    private val disposables = CompositeDisposable()
    private val filterSubject = PublishSubject.create<Optional<String>>()
    private val entryClickedSubject = PublishSubject.create<SearchResult>()
    private val cancelSubject = PublishSubject.create<None>()
    /**
     * The BehaviorSubject replays the last loading event, so each new query re-filters the already
     * loaded list without fetching it again.
     */
    private var loadingStateSubject = BehaviorSubject.create<LoadingEvent>()

    override fun fetchList() {
        disposables += jurisdictionGetterUseCase.jurisdiction()
            .flatMapMaybe { jurisdiction ->
                getCitizenshipCountryList()
                    .filterList {
                        // Entries in excludedEntries are read when the list loads, so set them
                        // before fetchList. The user's own jurisdiction region is always left out
                        // as well.
                        it.region.rawValue !in excludedEntries && it.region != jurisdiction.region
                    }
                    .mapList {
                        SearchResult(getFlagUrl(it.region), it.region.rawValue, it.region.countryName(), it.region, it.fatcaRelevance)
                    }.map { list ->
                        list.sortedBy { it.entryText }
                    }
            }.applyLoadingEventState()
            .subscribeBy(
                onNext = { loadingStateSubject.onNext(it) },
                onError = { Timber.e(it) }
            )
    }

    override fun applyFilter(query: String?) {
        filterSubject.onNext(query.toOptional())
    }

    override fun entryClicked(searchResult: SearchResult) {
        entryClickedSubject.onNext(searchResult)
    }

    override fun cancelClicked() {
        cancelSubject.onNext(None)
    }

    /**
     * Starts with an empty query so the full list shows before any typing. A null query also
     * becomes empty, and contains("") matches every entry.
     */
    override fun entryList(): Observable<List<SearchResult>> =
        filterSubject
            .observeOn(Schedulers.computation())
            .map { it.toNullable()?.lowercase(Locale.getDefault()) ?: "" }
            .startWithItem("")
            .switchMap { searchQuery ->
                loadingStateSubject.isSuccess<List<SearchResult>>()
                    .filterList { filterResults(it, searchQuery) }
            }

    // Matches when the entry text contains the query or the prefix text equals it, both lower-cased
    private fun filterResults(searchResult: SearchResult, searchQuery: String): Boolean =
        searchResult.entryText.lowercase(Locale.getDefault()).let { entryTextLowerCase ->
            entryTextLowerCase.contains(searchQuery)
                    || searchResult.prefixText.lowercase(Locale.getDefault()) == searchQuery
        }

    /**
     * Sends the clicked citizenship via [RegistrationRepository.sendCitizenship] unless it is
     * FATCA-relevant, and reports the loading state of that operation.
     */
    private val submitObservable: Observable<LoadingEvent> = entryClickedSubject
        .filter { !it.fatcaRelevance }
        .switchMap {
            // FATCA-relevant clicks are never sent; only showFatcaErrorDialog reacts to them.
            // switchMap drops a pending send when another entry is clicked.
            registrationRepository.sendCitizenship(it.returnData)
                .applyLoadingEventState(it)
        }
        .share()

    /**
     * Emits only after the server accepts the citizenship, not on the click itself.
     */
    override fun selectedItem(): Observable<SearchResult> =
        submitObservable.isSuccess()

    override fun closeScreen(): Observable<None> =
        cancelSubject

    /**
     * Progress shows for both the list load and the citizenship send. share() lets concurrent
     * subscribers reuse one send per click.
     */
    override fun progressBarIsVisible(): Observable<Boolean> =
        Observable.merge(
            loadingStateSubject.inProgress(),
            submitObservable.inProgress()
        )

    override fun showErrorDialog(): Observable<ErrorDialogType> =
        Observable.merge(
            loadingStateSubject.failureToErrorDialogType(),
            submitObservable.failureToErrorDialogType()
        )

    override fun showFatcaErrorDialog(): Observable<None> =
        entryClickedSubject
            .filter { it.fatcaRelevance }
            .map { None }

    /**
     * Only the fetchList subscription is held here; subscribers to the output streams dispose
     * their own.
     */
    override fun onCleared() {
        super.onCleared()

        disposables.clear()
    }
}
