/*
 * Builds the instrument screen's view models for an Android ViewModelProvider. create matches the
 * requested class against two supported types and hands off to a private builder that passes in
 * the matching subset of the injected dependencies. The factory keeps no state beyond those
 * dependencies, so every create call constructs a fresh instance. Any other requested class ends
 * in an IllegalArgumentException.
 */
package de.lanrovo.presentation.viewmodels.instrument

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.domain.interactor.instrument.CombinedAggregateHistoryUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeIdUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentTickerIndicatorUpdate
import de.lanrovo.domain.interactor.quotes.SubscribeTickerUseCase
import de.lanrovo.domain.repository.QuotesRepository
import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import de.lanrovo.presentation.utils.PerformanceTagCalculator
import de.lanrovo.presentation.viewmodels.instrument.position.InstrumentPositionPerformanceViewModel
import javax.inject.Inject

/**
 * Two GetInstrumentExchangeIdUseCase instances are injected: exchangeIdUseCase goes only to the
 * position view model, and getInstrumentExchangeIdUseCase goes only to the underlying-entry view
 * model.
 */
class InstrumentEntryViewModelFactory @Inject constructor(
    private val getInstrumentNameUseCase: GetInstrumentNameUseCase,
    private val quotesRepository: QuotesRepository,
    private val portfolioRepository: PortfolioRepository,
    private val getInstrumentTickerIndicatorUpdate: GetInstrumentTickerIndicatorUpdate,
    private val getInstrumentExchangeIdUseCase: GetInstrumentExchangeIdUseCase,
    private val performanceTagCalculator: PerformanceTagCalculator,
    private val combinedAggregateHistoryUseCase: CombinedAggregateHistoryUseCase,
    private val featureFlagProvider: FeatureFlagProvider,
    private val subscribeTickerUseCase: SubscribeTickerUseCase,
    private val exchangeIdUseCase: GetInstrumentExchangeIdUseCase,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom holds when the listed class equals or extends modelClass, and the
        // branches are tried in order. A request for a shared supertype, such as ViewModel itself,
        // is therefore answered by the first branch with the position view model. The final cast
        // to T is unchecked and relies on that match.
        return when {
            modelClass.isAssignableFrom(InstrumentPositionPerformanceViewModel::class.java) -> {
                createInstrumentPositionViewModel()
            }
            modelClass.isAssignableFrom(InstrumentUnderlyingEntryViewModel::class.java) -> {
                createInstrumentUnderlyingEntryViewModel()
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }

    private fun createInstrumentPositionViewModel(): InstrumentPositionPerformanceViewModel {
        return InstrumentPositionPerformanceViewModel(
            portfolioRepository = portfolioRepository,
            featureFlagProvider = featureFlagProvider,
            tickerUseCase = subscribeTickerUseCase,
            exchangeIdUseCase = exchangeIdUseCase,
        )
    }

    private fun createInstrumentUnderlyingEntryViewModel(): InstrumentUnderlyingEntryViewModel {
        return InstrumentUnderlyingEntryViewModel(
            performanceTagCalculator = performanceTagCalculator,
            quotesRepository = quotesRepository,
            getInstrumentNameUseCase = getInstrumentNameUseCase,
            getInstrumentTickerIndicatorUpdate = getInstrumentTickerIndicatorUpdate,
            getInstrumentExchangeIdUseCase = getInstrumentExchangeIdUseCase,
            combinedAggregateHistoryUseCase = combinedAggregateHistoryUseCase,
        )
    }
}
