/*
 * Forwards a selected performance time type to the view model as the watchlist profit value type,
 * reaching it through the subscriber's portfolioFragment.
 */
package de.lanrovo.app.ui.home.portfolio

import de.lanrovo.presentation.models.PerformanceTimeType

internal class WatchlistProfitValueTypeListener(private val subscriber: PortfolioPerformanceTypeHandler) : Function1<PerformanceTimeType, Unit> {
    override fun invoke(performanceTimeType: PerformanceTimeType) {
        subscriber.portfolioFragment.viewModel.input.changeWatchlistProfitValueType(performanceTimeType)
    }
}
