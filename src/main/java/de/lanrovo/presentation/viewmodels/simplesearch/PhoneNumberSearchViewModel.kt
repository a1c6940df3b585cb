package de.lanrovo.presentation.viewmodels.simplesearch

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.google.i18n.phonenumbers.PhoneNumberUtil
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.filterList
import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract
import de.lanrovo.coreandroid.selectcountry.entities.SimpleSearchModel.SearchResult
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.domain.repository.user.PhoneNumberSupportedRegionsRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import javax.inject.Inject

class PhoneNumberSearchViewModel @Inject constructor(
    @VisibleForTesting
    internal val supportedRegionsRepository: PhoneNumberSupportedRegionsRepository,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val getFlagUrl: GetFlagUrl
) : ViewModel(),
    SimpleSearchViewModelContract,
    SimpleSearchViewModelContract.Input,
    SimpleSearchViewModelContract.Output {

    override fun getInput(): SimpleSearchViewModelContract.Input = this
    override fun getOutput(): SimpleSearchViewModelContract.Output = this

    private var excludedEntries: List<String> = listOf()


    override fun setExcludedEntries(newExcludedEntries: List<String>) {

    
    excludedEntries = newExcludedEntries

    }

    /**
     * PublishSubjects hold no events, so anything sent before the screen subscribes is lost.
     */
    private val filterSubject = PublishSubject.create<Optional<String>>()
    private val entryClickedSubject = PublishSubject.create<SearchResult>()
    private val cancelSubject = PublishSubject.create<None>()

    /**
     * Left empty because entryList() loads the regions when it is subscribed.
     */
    override fun fetchList() {
    }

    override fun applyFilter(query: String) {
        filterSubject.onNext(query.toOptional())
    }

    override fun entryClicked(searchResult: SearchResult) {
        entryClickedSubject.onNext(searchResult)
    }

    override fun cancelClicked() {
        cancelSubject.onNext(None)
    }

    /**
     * startWithItem("") emits the full list before any query arrives, since every name contains
     * the empty string. switchMap drops a pending load when a newer query comes in, and
     * supportedRegions() is fetched again for each query.
     */
    override fun entryList(): Observable<List<SearchResult>> {
        return filterSubject
            .observeOn(Schedulers.computation())
            .map {
                it.toNullable().orEmpty().lowercase(Locale.getDefault())
            }
            .startWithItem("")
            .switchMap { searchQuery ->
                val searchResults = supportedRegionsRepository.supportedRegions()
                    .toObservable()
                    .mapList { toSearchResults(it) }
                    .map { list ->
                        list.sortedBy { it.entryText }
                    }

                searchResults.filterList { filterWithQuery(it, searchQuery) }
            }
    }

    @VisibleForTesting
    internal fun toSearchResults(region: Region): SearchResult {
        // libphonenumber returns 0 for a region it doesn't know, which shows here as "+0".
        val code = phoneNumberUtil.getCountryCodeForRegion(region.rawValue)

        return SearchResult(
            iconUrl = getFlagUrl(region),
            prefixText = "+$code",
            entryText = region.countryName(),
            returnData = region,
            fatcaRelevance = false
        )
    }

    @VisibleForTesting
    internal fun filterWithQuery(searchResult: SearchResult, searchQuery: String): Boolean {
        val name = searchResult.entryText.lowercase(Locale.getDefault()).contains(searchQuery)
        val countryCode = searchResult.prefixText.lowercase(Locale.getDefault()) == searchQuery

        return name || countryCode
    }

    override fun selectedItem(): Observable<SearchResult> {
        return entryClickedSubject
    }

    override fun closeScreen(): Observable<None> {
        return cancelSubject
    }

    /**
     * These complete at once without emitting, so no spinner or error dialog is ever shown.
     */
    override fun progressBarIsVisible(): Observable<Boolean> {
        return Observable.empty()
    }

    override fun showErrorDialog(): Observable<ErrorDialogType> {
        return Observable.empty()
    }

    override fun showFatcaErrorDialog(): Observable<None> {
        return Observable.empty()
    }
}
