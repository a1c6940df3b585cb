/*
 * Provides a searchable list of tax-residency countries for a search screen. fetchList combines
 * the user's jurisdiction with the country list, drops excluded regions and the user's own region,
 * maps each country to a SearchResult sorted by entryText, and pushes every loading event into
 * loadingStateSubject. entryList, progressBarIsVisible and showErrorDialog all read that shared
 * subject. Filter queries, clicks and cancels arrive through the Input methods as subjects, and
 * clicks are split by fatcaRelevance into either a selection or a FATCA error.
 */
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
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class ChangeTaxResidenciesSearchViewModel @Inject constructor(
  private val getTaxResidencyCountryList: GetTaxResidencyCountryList,
  private val getFlagUrl: GetFlagUrl,
  private val jurisdictionGetterUseCase: JurisdictionGetterUseCase
) : ViewModel(), SimpleSearchViewModelContract,
  SimpleSearchViewModelContract.Input,
  SimpleSearchViewModelContract.Output {

  override fun getInput(): SimpleSearchViewModelContract.Input = this
  override fun getOutput(): SimpleSearchViewModelContract.Output = this
  /**
   * Holds raw region values. It is read only when the country list is filtered, so it has to be
   * set before fetchList's list arrives.
   */
  private var excludedEntries: List<String> = emptyList()

  override fun setExcludedEntries(newExcludedEntries: List<String>) {
      excludedEntries = newExcludedEntries
  }

  private val disposables = CompositeDisposable()
  /**
   * Queries applied before entryList is subscribed are lost. entryList starts with an empty filter
   * so that a list shows anyway.
   */
  private val filterSubject = PublishSubject.create<Optional<String>>()
  private val entryClickedSubject = PublishSubject.create<SimpleSearchModel.SearchResult>()
  private val cancelSubject = PublishSubject.create<None>()
  /**
   * Replays the latest loading event, so subscribers that arrive after fetchList still get the
   * current list or state.
   */
  private var loadingStateSubject = BehaviorSubject.create<LoadingEvent>()

  override fun applyFilter(query: String?) {
    filterSubject.onNext(query.toOptional())
  }

  override fun entryClicked(searchResult: SimpleSearchModel.SearchResult) {
    entryClickedSubject.onNext(searchResult)
  }

  override fun cancelClicked() {
    cancelSubject.onNext(None)
  }

  /**
   * Each call adds another subscription. Earlier loads keep running until onCleared disposes them
   * all.
   */
  override fun fetchList() {
    disposables += jurisdictionGetterUseCase.jurisdiction()
      .flatMapMaybe { jurisdiction ->
        getTaxResidencyCountryList()
          // Skip excluded countries and the user's own jurisdiction
          .filterList { it.region.rawValue !in excludedEntries && it.region != jurisdiction.region }
          .mapList { country ->
            SimpleSearchModel.SearchResult(
              getFlagUrl(country.region),
              country.region.rawValue,
              country.region.countryName(),
              country.region,
              country.fatcaRelevance
            )
          }.map { list ->
            list.sortedBy { it.entryText }
          }
      }.applyLoadingEventState().subscribeBy(
        onError = { Timber.e(it) },
        onNext = { loadingStateSubject.onNext(it) }
      )
  }

  /**
   * Queries are lowercased with the default locale, and a null query becomes "". An empty filter
   * matches every entry, because indexOf("") is 0. Each new query re-subscribes to the cached
   * success list through switchMap. For example, "an" matches every entryText containing "an",
   * while prefixText must equal the whole query.
   */
  override fun entryList(): Observable<List<SimpleSearchModel.SearchResult>> {
    return filterSubject.observeOn(Schedulers.computation())
      .map { optionalFilter -> optionalFilter.toNullable()?.lowercase(Locale.getDefault()) ?: "" }
      .startWithItem("")
      .switchMap { searchFilter ->
        loadingStateSubject.isSuccess<List<SimpleSearchModel.SearchResult>>()
          .filterList { searchResult ->
            searchResult.entryText.lowercase(Locale.getDefault()).indexOf(searchFilter) >= 0 ||
              searchResult.prefixText.lowercase(Locale.getDefault()) == searchFilter
          }
      }
  }

  /**
   * Entries with fatcaRelevance are never emitted here. Those clicks only reach
   * showFatcaErrorDialog.
   */
  override fun selectedItem(): Observable<SimpleSearchModel.SearchResult> {
    return entryClickedSubject.filter { !it.fatcaRelevance }
  }

  override fun closeScreen(): Observable<None> {
    return cancelSubject
  }

  override fun progressBarIsVisible(): Observable<Boolean> {
    return loadingStateSubject.inProgress()
  }

  override fun showErrorDialog(): Observable<ErrorDialogType> {
    return loadingStateSubject.failureToErrorDialogType()
  }

  override fun showFatcaErrorDialog(): Observable<None> {
    return entryClickedSubject
      .filter { it.fatcaRelevance }
      .map { None }
  }

  /**
   * Disposing stops any pending fetch, so no loading event is pushed after the ViewModel is
   * cleared.
   */
  override fun onCleared() {
    disposables.dispose()
    super.onCleared()
  }
}
