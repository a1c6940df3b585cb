/*
 * Supplies the portfolio positions as a stream of `CommonPortfolioPosition` lists, built from one
 * of two repository sources chosen by the compact-portfolio feature flag. On the compact path,
 * each overview emission replaces the previous per-position net-value streams through `switchMap`.
 * The latest values of those streams are then recombined into a whole list. The other path maps
 * each overview emission to exactly one list.
 */
package de.lanrovo.presentation.viewmodels.portfolio

import de.lanrovo.common.feature.flag.FeatureFlagCompactPortfolio
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.tooling.kotlinextensions.orNull
import de.lanrovo.domain.model.portfolio.CommonPortfolioPosition
import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class PortfolioPositionsUseCase @Inject constructor(
    private val portfolioRepository: PortfolioRepository,
    private val compactPositionNetValueUseCase: CompactPositionNetValueUseCase,
    private val featureFlagProvider: FeatureFlagProvider
) {

    /**
     * The flag is read once per `invoke` call, so an existing subscriber keeps the branch chosen
     * then, even if the flag changes later.
     */
    operator fun invoke(): Observable<List<CommonPortfolioPosition>> {
        return if (featureFlagProvider.isFeatureEnabled(FeatureFlagCompactPortfolio.INSTANCE))
            compactPortfolioMethod()
        else
            oldPortfolioMethod()
    }

    private fun compactPortfolioMethod(): Observable<List<CommonPortfolioPosition>> {
        return portfolioRepository.subscribePortfolioCompactOverview()
            .map {
                it.positions
            }
            .switchMap {
                // Emits only after every position's net value has emitted once. An empty positions
                // list emits an empty list directly, since combineLatest over no sources just
                // completes.
                if (it.isEmpty()) return@switchMap Observable.just(emptyList<CommonPortfolioPosition>())
                // `combineLatest` re-emits the full list whenever any single position's net value
                // emits. A list of three positions therefore yields a new list each time one of
                // the three values updates.
                Observable.combineLatest(
                    it.map { position ->
                        compactPositionNetValueUseCase.netValueFor(position).map { netValue ->
                            CommonPortfolioPosition(
                                instrumentId = position.instrumentId,
                                netSize = position.netSize,
                                netValue = netValue.orNull(),
                                averageBuyIn = position.averageBuyIn,
                            )
                        }
                    }
                ) {
                    // The combiner receives an untyped array whose order matches the source list
                    // order, so each element is cast back and the positions keep their overview
                    // order.
                    it.toList().map { value -> value as CommonPortfolioPosition }
                }
            }
    }

    private fun oldPortfolioMethod(): Observable<List<CommonPortfolioPosition>> {
        return portfolioRepository.subscribePortfolioOverview()
            .map {
                // No per-position stream is involved here. `averageBuyIn` comes from
                // `unrealisedAverageCost`, while `netValue` is taken directly from the overview.
                it.positions.map { position ->
                    CommonPortfolioPosition(
                        instrumentId = position.instrumentId,
                        netSize = position.netSize,
                        netValue = position.netValue,
                        averageBuyIn = position.unrealisedAverageCost
                    )
                }
            }
    }

}
