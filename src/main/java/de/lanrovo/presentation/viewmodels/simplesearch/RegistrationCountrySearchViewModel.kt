/*
 * Builds a searchable list of registration countries: on construction it loads the countries, maps
 * each to a search result with a flag URL, sorts them by name, and publishes the entries that
 * match the latest filter query. Behavior subjects replay the current list and progress flag to
 * late subscribers, while publish subjects pass clicks and cancels only to current subscribers.
 * The class is its own input and output, so callers push events through applyFilter, entryClicked
 * and cancelClicked and observe the matching streams.
 */
package de.lanrovo.presentation.viewmodels.simplesearch

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract
import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract.Input
import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract.Output
import de.lanrovo.coreandroid.selectcountry.entities.SimpleSearchModel.SearchResult
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.domain.interactor.countries.GetRegistrationCountryList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class RegistrationCountrySearchViewModel @Inject constructor(
    getFlagUrl: GetFlagUrl, registrationCountries: GetRegistrationCountryList
) : ViewModel(), SimpleSearchViewModelContract, Input, Output {

    override fun getInput(): Input = this
    override fun getOutput(): Output = this

    private var excludedEntries: List<String> = emptyList()

    override fun setExcludedEntries(newExcludedEntries: List<String>) {
        excludedEntries = newExcludedEntries
    }

    private val disposables = CompositeDisposable()

    private val filterSubject = BehaviorSubject.create<Optional<String>>()
    private val entryListSubject = BehaviorSubject.create<List<SearchResult>>()

    /**
     * Starts true, so the progress bar shows until the country load finishes.
     */
    private val progressBarVisible = BehaviorSubject.createDefault(true)
    private val entryClickedSubject = PublishSubject.create<SearchResult>()
    private val cancelSubject = PublishSubject.create<None>()
    private val locale = Locale.getDefault()

    init {
        val registrationCountryList = registrationCountries()
            .mapList {
                SearchResult(
                    getFlagUrl(it.region), it.region.rawValue, it.region.countryName(), it.region, false
                )
            }
            .map { it.sortedBy { result -> result.entryText } }

        // Hides the progress bar on both success and failure; the error itself is not passed on
        // here.
        registrationCountryList
            .subscribe(
                { progressBarVisible.onNext(false) },
                { progressBarVisible.onNext(false) }
            )
            .addTo(disposables)

        // A null query becomes the empty string. The leading empty item lets combineLatest emit
        // the full list before any filter is applied, because combineLatest waits for every source
        // to emit once.
        val filterQuery = filterSubject
            .map { it.toNullable()?.lowercase(locale) ?: "" }
            .startWithItem("")

        // A load error reaches Timber and ends this stream, so entryList then emits nothing more.
        Observable.combineLatest(registrationCountryList.toObservable(), filterQuery) { countries, query ->
            countries.filter { it.textMatch(query) }
        }.subscribe(entryListSubject::onNext, Timber::e).addTo(disposables)
    }

    /**
     * Matches when the query appears anywhere in the lowercased name, or equals the whole
     * lowercased prefix text. For example, "de" matches a prefix of "DE", but "d" does not match
     * it and can only match through the name. The empty query matches every entry because
     * indexOf("") returns 0.
     */
    private fun SearchResult.textMatch(searchQuery: String): Boolean {
        val fullNameMatch = entryText.lowercase(locale).indexOf(searchQuery) >= 0
        val isCodeMatch = prefixText.lowercase(locale) == searchQuery
        return fullNameMatch || isCodeMatch
    }

    override fun fetchList() {}

    override fun applyFilter(query: String?) = filterSubject.onNext(query.toOptional())

    override fun entryClicked(searchResult: SearchResult) = entryClickedSubject.onNext(searchResult)

    override fun cancelClicked() = cancelSubject.onNext(None)

    override fun entryList(): Observable<List<SearchResult>> = entryListSubject

    override fun selectedItem(): Observable<SearchResult> = entryClickedSubject

    override fun closeScreen(): Observable<None> = cancelSubject

    override fun progressBarIsVisible(): Observable<Boolean> = progressBarVisible

    override fun showErrorDialog(): Observable<ErrorDialogType> = Observable.empty()

    override fun showFatcaErrorDialog(): Observable<None> = Observable.empty()

    /**
     * Clearing disposes the loading and filtering subscriptions started in init.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
