/*
 * Turns an underlying ISIN and a product group into a filtered, sorted list of derivative search
 * results, plus the underlying's name, live price, currency and smallest filter value. The ISIN
 * enters through configure into a BehaviorSubject; switchMap chains fetch the exchange id, the
 * instrument name and the repository results from it. Results missing the pair of values that
 * matter for the product type are dropped once in rawResults. The UI drives option type, threshold
 * and sorting through three more BehaviorSubjects, which combineLatest merges with the results.
 * configure must run before anything needs productGroupType or mapper.
 */
package de.lanrovo.presentation.viewmodels.derivativesearch

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava3.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeIdUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase
import de.lanrovo.domain.interactor.quotes.SubscribeTickerUseCase
import de.lanrovo.domain.model.derivativesearch.DerivativeSearchResult
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.domain.repository.instrument.DerivativeSearchRepository
import de.lanrovo.presentation.viewmodels.derivativesearch.model.DerivativeSearchResultEntry
import de.lanrovo.presentation.viewmodels.derivativesearch.model.SortingDirection
import de.lanrovo.presentation.viewmodels.derivativesearch.model.SortingType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.math.BigDecimal
import javax.inject.Inject

class DerivativeSearchViewModel
@Inject
constructor(
    private val derivativeSearchRepository: DerivativeSearchRepository,
    private val subscribeTickerUseCase: SubscribeTickerUseCase,
    private val getInstrumentUseCase: GetInstrumentUseCase,
    private val getInstrumentExchangeIdUseCase: GetInstrumentExchangeIdUseCase,
    private val schedulerProvider: SchedulerProvider
) : ViewModel(), DerivativeSearchViewModelContract, DerivativeSearchViewModelContract.Input, DerivativeSearchViewModelContract.Output {

    // Built in configure from the product type, so it formats values for that type; it is read
    // only after the ISIN has been pushed.
    private lateinit var mapper: DerivativeSearchViewModelMapper
    private lateinit var productGroupType: DerivativeInfo.ProductGroupType

    // Both return this because the view model implements the Input and Output contracts itself.
    override fun getInput() = this
    override fun getOutput() = this

    private val underlyingIsinStream = BehaviorSubject.create<String>()
    // distinctUntilChanged keeps a repeated ISIN from fetching the exchange id again, and
    // replayingShare lets all subscribers share one lookup and get its last id at once.
    private val underlyingExchangeIdStream = underlyingIsinStream.distinctUntilChanged().switchMap {
        getInstrumentExchangeIdUseCase(it)
            .map { it.exchangeId }
    }.replayingShare()

    // Starts at zero, so every result with a non-negative first value passes until the user sets a
    // threshold.
    private val filterValue = BehaviorSubject.createDefault(0.toBigDecimal())
    // optionType and sortingBy have no default, so combineLatest over them emits nothing until the
    // UI has pushed both.
    private val optionType = BehaviorSubject.create<DerivativeInfo.OptionType>()
    private val sortingBy = BehaviorSubject.create<Pair<SortingType, SortingDirection>>()
    override fun getFilterValue() = filterValue
    override fun getOptionType() = optionType
    override fun getSortingBy() = sortingBy

    // switchMap drops the search for an older ISIN when a new one arrives.
    private val rawResults = underlyingIsinStream.switchMap {
        derivativeSearchRepository.getSearchResults(it, productGroupType)
    }.map { results ->
        results.filter { firstValueOptional(it) != null && secondValueOptional(it) != null }
    }

    // Emits only after the ISIN, exchange id and results have all arrived; any new value from them
    // restarts the ticker subscription.
    override fun getUnderlyingPrice(): Observable<Optional<String>> =
        Observables.combineLatest(underlyingIsinStream, underlyingExchangeIdStream, rawResults)
            .switchMap { (isin, exchangeId, results) ->
                if (results.firstOrNull()?.currency == "EUR") { // We only fetch full prices in case of a EUR product
                    // The first result's currency stands for the whole list; an empty list yields
                    // None.
                    subscribeTickerUseCase.subscribeTicker(isin, exchangeId)
                        .map { mapper.formatTickerAmount(it.last.price).toOptional() }
                } else {
                    Observable.just(None)
                }
            }

    // The order matters: getCurrentType throws IllegalArgumentException for an unsupported group
    // before anything is set, and both lateinit fields are assigned before onNext, because
    // subscribers reacting to the ISIN read them.
    override fun configure(underlyingIsin: String, productGroupType: DerivativeInfo.ProductGroupType) {
        mapper = DerivativeSearchViewModelMapper(getCurrentType(productGroupType))
        this.productGroupType = productGroupType
        underlyingIsinStream.onNext(underlyingIsin)
    }

    // filterSome drops emissions for an empty result list, so a currency is only emitted when at
    // least one result exists.
    override fun getCurrency() = rawResults.map { it.firstOrNull()?.currency.toOptional() }.filterSome()

    // The UI subjects are moved to the computation scheduler, so filtering, sorting and mapping
    // run there for changes to the filters.
    override fun getDerivativeSearchResults(): Observable<List<DerivativeSearchResultEntry>> = Observable.combineLatest(
            rawResults,
            optionType.subscribeOn(schedulerProvider.computation()).observeOn(schedulerProvider.computation()),
            filterValue.subscribeOn(schedulerProvider.computation()).observeOn(schedulerProvider.computation()),
            sortingBy.subscribeOn(schedulerProvider.computation()).observeOn(schedulerProvider.computation()),
            this::filterResults
        )
            .map { list -> list.map { mapper.mapResult(it) } }

    // The threshold is inclusive: with a Knockout threshold of 5 and leverages 3, 5 and 8, the
    // results with 5 and 8 stay.
    private fun filterResults(
        results: List<DerivativeSearchResult>,
        optionType: DerivativeInfo.OptionType,
        value: BigDecimal,
        sortingBy: Pair<SortingType, SortingDirection>
    ): List<DerivativeSearchResult> {
        val filteredResults = results
            .filter { it.optionType == optionType }
            .filter { firstValue(it) >= value }
        return sort(filteredResults, sortingBy.first, sortingBy.second)
    }

    private fun sort(
        filteredResults: List<DerivativeSearchResult>,
        sortingType: SortingType,
        sortingDirection: SortingDirection
    ) =
        when (sortingDirection) {
            // sortedBy and sortedByDescending are stable, so ties keep the repository order.
            SortingDirection.Ascending -> sortAscending(sortingType, filteredResults)
            SortingDirection.Descending -> sortDescending(sortingType, filteredResults)
            // None keeps the repository order unchanged.
            SortingDirection.None -> filteredResults
        }

    private fun sortAscending(sortingType: SortingType, filteredResults: List<DerivativeSearchResult>) =
        when (sortingType) {
            // Sort keys may be null; Kotlin sorts nulls first in ascending order.
            SortingType.Leverage -> filteredResults.sortedBy { it.leverage }
            SortingType.Delta -> filteredResults.sortedBy { it.delta }
            SortingType.Factor -> filteredResults.sortedBy { it.factor }
            SortingType.Strike -> filteredResults.sortedBy { it.strike }
            SortingType.Barrier -> filteredResults.sortedBy { it.barrier }
            SortingType.Size -> filteredResults.sortedBy { it.size }
            SortingType.Expiry -> filteredResults.sortedBy { it.expiry }
        }

    private fun sortDescending(sortingType: SortingType, filteredResults: List<DerivativeSearchResult>) =
        when (sortingType) {
            // Nulls go last here, as the descending order reverses the comparison.
            SortingType.Leverage -> filteredResults.sortedByDescending { it.leverage }
            SortingType.Delta -> filteredResults.sortedByDescending { it.delta }
            SortingType.Factor -> filteredResults.sortedByDescending { it.factor }
            SortingType.Strike -> filteredResults.sortedByDescending { it.strike }
            SortingType.Barrier -> filteredResults.sortedByDescending { it.barrier }
            SortingType.Size -> filteredResults.sortedByDescending { it.size }
            SortingType.Expiry -> filteredResults.sortedByDescending { it.expiry }
        }

    // Emits None when no result has the selected option type, for example for an empty list;
    // unlike the results stream it stays on the caller's scheduler.
    override fun getMinValue(): Observable<Optional<BigDecimal>> {
            return Observable.combineLatest(
                rawResults,
                optionType,
                BiFunction { results: List<DerivativeSearchResult>, option: DerivativeInfo.OptionType ->
                    getMinValueForOption(results, option).toOptional()
                }
            )
        }

    private fun getMinValueForOption(
        results: List<DerivativeSearchResult>,
        option: DerivativeInfo.OptionType
    ): BigDecimal? {
        // These are the same values that filterResults compares with the threshold, so this
        // minimum is the lowest threshold that still keeps a result.
        val filteredResults = results
            .filter { it.optionType == option }
            .map(::firstValue)
        return filteredResults.minOrNull()
    }

    // The ISIN is shown first as a placeholder until the instrument name arrives; a new ISIN
    // cancels the pending lookup.
    override fun getUnderlyingName() = underlyingIsinStream.switchMap { isin ->
            getInstrumentUseCase(isin)
                .map { it.instrumentName }
                .startWithItem(isin)
        }

    // The first and second filter values depend on the current product type.
    // Results missing either of them are dropped from rawResults.
    private fun firstValueOptional(result: DerivativeSearchResult): BigDecimal? {
        val currentType = getCurrentType()
        return when (currentType) {
            SupportedType.Knockout -> result.leverage
            SupportedType.Factor -> result.factor
            SupportedType.Vanilla -> result.strike
        }
    }

    // rawResults only keeps results with a first value, so it is never null here.
    private fun firstValue(result: DerivativeSearchResult): BigDecimal {
        val currentType = getCurrentType()
        return when (currentType) {
            SupportedType.Knockout -> firstValueOptional(result)!!
            SupportedType.Factor -> firstValueOptional(result)!!
            SupportedType.Vanilla -> firstValueOptional(result)!!
        }
    }

    // Only used to drop incomplete results; Knockout needs a barrier, Factor a size and Vanilla a
    // delta.
    private fun secondValueOptional(result: DerivativeSearchResult): BigDecimal? {
        val currentType = getCurrentType()
        return when (currentType) {
            SupportedType.Knockout -> result.barrier
            SupportedType.Factor -> result.size
            SupportedType.Vanilla -> result.delta
        }
    }

    // Reads the lateinit field, so calling it before configure throws.
    private fun getCurrentType(): SupportedType {
        val productGroupType = productGroupType
        return getCurrentType(productGroupType)
    }

    // Only these three groups are supported; any other throws, which configure turns into an early
    // failure.
    private fun getCurrentType(productGroupType: DerivativeInfo.ProductGroupType): SupportedType {
        return when (productGroupType) {
            DerivativeInfo.ProductGroupType.KNOCK_OUT_PRODUCT -> SupportedType.Knockout
            DerivativeInfo.ProductGroupType.FACTOR_CERTIFICATE -> SupportedType.Factor
            DerivativeInfo.ProductGroupType.VANILLA_WARRANT -> SupportedType.Vanilla
            else -> throw IllegalArgumentException("Unsupported product type $productGroupType")
        }
    }

    // The product kinds that decide which result fields serve as the first and second filter
    // values.
    enum class SupportedType {
        Knockout,
        Factor,
        Vanilla,
    }
}
