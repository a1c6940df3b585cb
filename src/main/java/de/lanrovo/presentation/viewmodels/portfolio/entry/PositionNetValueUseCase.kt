/*
 * Chooses, on each call, one of three sources for a position's net value, all exposed as
 * Observable<Optional<BigDecimal>>, so callers see the same stream type whichever source is used.
 * useLastPrice is checked before the feature flag. The flag is read only once, when netValue is
 * called, so a later change to the flag does not switch a stream that is already built.
 */
package de.lanrovo.presentation.viewmodels.portfolio.entry

import de.lanrovo.common.feature.flag.FeatureFlagCompactPortfolio
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.domain.model.portfolio.PortfolioCompactPosition
import de.lanrovo.domain.model.quotes.Ticker
import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import de.lanrovo.presentation.models.InstrumentListEntryData
import de.lanrovo.presentation.viewmodels.portfolio.CompactPositionNetValueUseCase
import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Provides a position's net value: the last price when requested, otherwise taken from the
 * compact portfolio if its feature flag is enabled, else from the legacy portfolio entry.
 */
class PositionNetValueUseCase @Inject constructor(
    private val featureFlagProvider: FeatureFlagProvider,
    private val portfolioRepository: PortfolioRepository,
    private val compactPositionNetValueUseCase: CompactPositionNetValueUseCase,
) {

    fun netValue(
        tickerObservable: Observable<Ticker>,
        entryObservable: Observable<InstrumentListEntryData>,
        useLastPrice: Boolean,
    ): Observable<Optional<BigDecimal>> = when {
        useLastPrice -> lastPrice(tickerObservable)
        featureFlagProvider.isFeatureEnabled(FeatureFlagCompactPortfolio.INSTANCE) -> compactPortfolioMethod(entryObservable)
        else -> oldPortfolioMethod(entryObservable)
    }

    private fun lastPrice(tickerObservable: Observable<Ticker>): Observable<Optional<BigDecimal>> {
        // Emits an empty Optional first so subscribers have a value before the first ticker
        // arrives; each ticker then maps to its last price.
        return tickerObservable.map { Optional.of(it.last.price) }.startWithItem(Optional.empty())
    }

    private fun compactPortfolioMethod(
        entryObservable: Observable<InstrumentListEntryData>
    ): Observable<Optional<BigDecimal>> {
        // Each portfolio emission is matched to the latest entry by instrumentId. withLatestFrom
        // drops portfolio updates until entryObservable has emitted, and positions without a match
        // are filtered out. switchMap cancels the previous position's net value stream whenever a
        // new snapshot arrives.
        return portfolioObservable()
            .withLatestFrom(entryObservable) { positions, data -> Optional.ofNullable(positions.firstOrNull { it.instrumentId == data.instrumentId }) }
            .filter { it.isPresent }
            .switchMap { compactPositionNetValueUseCase.netValueFor(it.get()) }
    }

    private fun portfolioObservable(): Observable<List<PortfolioCompactPosition>> {
        return portfolioRepository.subscribePortfolioCompactOverview()
            .map { it.positions }
    }

    /**
     * A null netValue on the entry becomes an empty Optional instead of an error, and each entry
     * emission produces one value.
     */
    private fun oldPortfolioMethod(entryObservable: Observable<InstrumentListEntryData>) =
        entryObservable
            .map { Optional.ofNullable(it.netValue) }
}
