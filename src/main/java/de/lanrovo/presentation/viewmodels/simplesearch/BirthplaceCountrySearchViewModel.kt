package de.lanrovo.presentation.viewmodels.simplesearch

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import de.lanrovo.common.feature.domain.error.ErrorDialogType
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
import de.lanrovo.domain.interactor.countries.GetBirthplaceCountryList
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

class BirthplaceCountrySearchViewModel @Inject constructor(
    private val getBirthplaceCountryList: GetBirthplaceCountryList,
    private val getFlagUrl: GetFlagUrl
) : ViewModel(), SimpleSearchViewModelContract,
    SimpleSearchViewModelContract.Input,
    SimpleSearchViewModelContract.Output {

    private val disposables = CompositeDisposable()

    private val filterSubject = PublishSubject.create<Optional<String>>()
    private val entryClickedSubject =
        PublishSubject.create<SimpleSearchModel.SearchResult>()
    private val cancelSubject = PublishSubject.create<None>()
    /**
     * A BehaviorSubject, so observers that subscribe after fetchList still receive the latest
     * loading event.
     */
    private val loadingStateSubject = BehaviorSubject.create<LoadingEvent>()

    override fun getInput(): SimpleSearchViewModelContract.Input = this
    override fun getOutput(): SimpleSearchViewModelContract.Output = this

    private var excludedEntries: List<String> = listOf()


    override fun setExcludedEntries(newExcludedEntries: List<String>) {

    
    excludedEntries = newExcludedEntries

    }

    override fun fetchList() {
        // Regions whose raw value is in excludedEntries are dropped. The rest are mapped to search
        // results and sorted by entryText. Stream errors are only logged.
        disposables += getBirthplaceCountryList()
            .filterList { excludedEntries.contains(it.region.rawValue).not() }
            .mapList {
                val region = it.region
                SimpleSearchModel.SearchResult(
                    getFlagUrl(region),
                    region.rawValue,
                    region.countryName(),
                    region,
                    it.fatcaRelevance
                )
            }
            .map { it.sortedBy(SimpleSearchModel.SearchResult::entryText) }
            .applyLoadingEventState()
            .subscribeBy(onNext = loadingStateSubject::onNext, onError = Timber::e)
    }

    override fun applyFilter(query: String?) = filterSubject.onNext(query.toOptional())

    override fun entryClicked(searchResult: SimpleSearchModel.SearchResult) =
        entryClickedSubject.onNext(searchResult)

    override fun cancelClicked() = cancelSubject.onNext(None)

    override fun entryList(): Observable<List<SimpleSearchModel.SearchResult>> {
        // A null query becomes "", and startWithItem("") shows the full list before any input.
        // switchMap drops matching for the previous query when a new one arrives.
        return filterSubject
            .observeOn(Schedulers.computation())
            .map { it.toNullable()?.lowercase(Locale.getDefault()) ?: "" }
            .startWithItem("")
            .switchMap { query ->
                loadingStateSubject.isSuccess<List<SimpleSearchModel.SearchResult>>().filterList {
                    // Both sides are lowercased with the default locale. Any entryText contains
                    // "", so an empty query matches everything. The prefix must match exactly:
                    // "de" matches a prefix "DE" but not "D".
                    it.entryText.lowercase(Locale.getDefault()).indexOf(query) >= 0 ||
                        it.prefixText.lowercase(Locale.getDefault()) == query
                }
            }
    }

    override fun selectedItem(): Observable<SimpleSearchModel.SearchResult> =
        entryClickedSubject

    override fun closeScreen(): Observable<None> = cancelSubject

    override fun progressBarIsVisible(): Observable<Boolean> =
        loadingStateSubject.inProgress()

    override fun showErrorDialog(): Observable<ErrorDialogType> =
        loadingStateSubject.failureToErrorDialogType()

    override fun showFatcaErrorDialog(): Observable<None> {
        // This never emits, so the FATCA error dialog is never triggered from here.
        return Observable.empty()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the fetchList subscription so it stops pushing into loadingStateSubject once
        // the ViewModel is cleared.
        disposables.clear()
    }
}
