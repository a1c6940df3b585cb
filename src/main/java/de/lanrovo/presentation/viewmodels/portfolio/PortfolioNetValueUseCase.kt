/*
 * Produces the portfolio net value as a stream of optional amounts, choosing one of two
 * calculations by a feature flag. The compact path combines per-position net values with total
 * cash and a timed fallback. It emits an amount only once cash is known and every position has a
 * value or the fallback is ready. The other path reads the latest chart entry. Empty optionals
 * mean the value is not ready.
 */
package de.lanrovo.presentation.viewmodels.portfolio

import de.lanrovo.common.feature.flag.FeatureFlagCompactPortfolio
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.tooling.kotlinextensions.orNull
import de.lanrovo.common.tooling.kotlinextensions.sumByBigDecimalWithoutScaling
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.domain.interactor.portfolio.GetTotalCashUseCase
import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import de.lanrovo.presentation.models.ChartDataEntry
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Portfolio net value observable implementation.
 */
class PortfolioNetValueUseCase @Inject constructor(
    private val featureFlagProvider: FeatureFlagProvider,
    private val portfolioRepository: PortfolioRepository,
    private val compactPositionNetValueUseCase: CompactPositionNetValueUseCase,
    private val getTotalCashUseCase: GetTotalCashUseCase,
    private val schedulerProvider: SchedulerProvider
) {

    fun netValue(chartEntriesObservable: Observable<List<ChartDataEntry>>): Observable<Optional<BigDecimal>> {
        // The flag is read once per call, so a flag change only affects streams created later.
        return if (featureFlagProvider.isFeatureEnabled(FeatureFlagCompactPortfolio.INSTANCE)) {
            compactPortfolioMethod()
        } else {
            oldPortfolioMethod(chartEntriesObservable)
        }
    }

    private fun compactPortfolioMethod(): Observable<Optional<BigDecimal>> {
        // combineLatest waits for one item from each source; cash and fallback start with empty
        // items, so output begins as soon as positions emit.
        return Observable.combineLatest(
            positionNetValues(),
            nonInvestedCash(),
            fallbackNetValue()
        ) { positionsNetValues, nonInvestedCash, fallbackTotalNetValue ->

            if (!nonInvestedCash.isPresent) return@combineLatest Optional.empty<BigDecimal>()

            // Use fallback/default values for missing values
            val positionsNetValuesWithoutNull = positionsNetValues.map {
                // A missing position takes the fallback, which is empty for five seconds and then
                // zero, so a slow position holds back the total until then and afterwards counts
                // as zero.
                it.orElse(fallbackTotalNetValue.orNull())
            }

            // If any of the value is unavailable (loading/error), no need to keep calculating
            if (positionsNetValuesWithoutNull.any { it == null }) {
                return@combineLatest Optional.empty<BigDecimal>()
            }

            val positionsTotalAmount =
                positionsNetValuesWithoutNull.filterNotNull().sumByBigDecimalWithoutScaling { it }

            // Example: cash 1000, one position at 250 and one still missing after the timeout give
            // 1000 + 250 + 0 = 1250.
            Optional.of(nonInvestedCash.get().add(positionsTotalAmount))
        }
    }

    private fun positionNetValues(): Observable<List<Optional<BigDecimal>>> {
        // switchMap drops the previous per-position subscriptions whenever a new overview arrives.
        return portfolioRepository.subscribePortfolioCompactOverview().map {
            it.positions
        }.switchMap { positions ->
            if (positions.isEmpty()) return@switchMap Observable.just(emptyList<Optional<BigDecimal>>())
            Observable.combineLatest(
                positions.map { compactPositionNetValueUseCase.netValueFor(it) }
            ) {
                val unknowns = it.asList()
                @Suppress("UNCHECKED_CAST")
                unknowns.map { solved -> solved as Optional<BigDecimal> }
            }
        }
    }

    private fun nonInvestedCash(): Observable<Optional<BigDecimal>> {
        return getTotalCashUseCase().map {
            Optional.of(it)
        }.startWithItem(Optional.empty())
    }

    private fun fallbackNetValue(): Observable<Optional<BigDecimal>> {
        // If the Portfolio Total Net Value take too long to load,
        // we'll use a default Zero value after 5 seconds.
        // then we'll plug in the complete new total net value when it'll be ready.
        return Observable.timer(5, TimeUnit.SECONDS, schedulerProvider.computation())
            .map { Optional.of(BigDecimal.ZERO) }
            .startWithItem(Optional.empty())
    }

    private fun oldPortfolioMethod(chartEntriesObservable: Observable<List<ChartDataEntry>>): Observable<Optional<BigDecimal>> {
        // An empty entry list or a null adjusted value gives an empty optional.
        return chartEntriesObservable.map { chartEntries ->
            val adjustedValue = chartEntries.lastOrNull()?.adjustedValue
            Optional.ofNullable(adjustedValue)
        }
    }
}
