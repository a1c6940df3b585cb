/*
 * Builds the view models of the portfolio entry list for Android's ViewModelProvider from one
 * injected set of dependencies. Each view model receives only the dependencies it needs, and some,
 * such as priceFormatter, go to more than one of them. create checks the requested class against
 * three known view models in turn and constructs the first match. Any other class ends in an
 * IllegalArgumentException.
 */
package de.lanrovo.presentation.viewmodels.portfolio.entry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.common.feature.savingsplan.domain.SavingsPlanRepository
import de.lanrovo.domain.interactor.instrument.CombinedAggregateHistoryUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeIdUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase
import de.lanrovo.domain.interactor.instrument.IsMarketOpenWorkaroundUseCase
import de.lanrovo.domain.interactor.portfolio.GetTotalCashUseCase
import de.lanrovo.domain.repository.QuotesRepository
import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import de.lanrovo.presentation.utils.PerformanceTagCalculator
import de.lanrovo.presentation.utils.PriceFormatter
import de.lanrovo.presentation.viewmodels.portfolio.InstrumentEntryViewModelMapper
import de.lanrovo.presentation.viewmodels.portfolio.InstrumentListFooterViewModel
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioHeaderMapper
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioHeaderViewModel
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioNetValueUseCase
import javax.inject.Inject

/**
 * Holds the union of the dependencies of all three view models. Every one of them must be
 * injectable to build the factory, even when only one view model is ever requested.
 */
class PortfolioEntriesViewModelProviderFactory @Inject constructor(
    private val quotesRepository: QuotesRepository,
    private val portfolioRepository: PortfolioRepository,
    private val getTotalCashUseCase: GetTotalCashUseCase,
    private val getInstrumentExchangeIdUseCase: GetInstrumentExchangeIdUseCase,
    private val isMarketOpenWorkaroundUseCase: IsMarketOpenWorkaroundUseCase,
    private val performanceTagCalculator: PerformanceTagCalculator,
    private val priceFormatter: PriceFormatter,
    private val getInstrumentUseCase: GetInstrumentUseCase,
    private val savingsPlanRepository: SavingsPlanRepository,
    private val combinedAggregateHistoryUseCase: CombinedAggregateHistoryUseCase,
    private val viewModelMapper: InstrumentEntryViewModelMapper,
    private val positionNetValueUseCase: PositionNetValueUseCase,
    private val portfolioNetValueUseCase: PortfolioNetValueUseCase,
    private val portfolioHeaderMapper: PortfolioHeaderMapper,
) : ViewModelProvider.Factory {

    /**
     * The when yields the new view model untyped, and the trailing cast to T is unchecked.
     * isAssignableFrom takes a branch when the requested class is that view model's class or one
     * of its supertypes. So if a requested type matches several branches, the first matching
     * branch wins.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) = when {
        // Each call constructs a fresh instance; whether an existing one is reused is up to
        // ViewModelProvider's store, not this factory.
        modelClass.isAssignableFrom(InstrumentEntryViewModel::class.java) -> InstrumentEntryViewModel(
            quotesRepository = quotesRepository,
            getInstrumentUseCase = getInstrumentUseCase,
            getInstrumentExchangeIdUseCase = getInstrumentExchangeIdUseCase,
            performanceTagCalculator = performanceTagCalculator,
            priceFormatter = priceFormatter,
            savingsPlanRepository = savingsPlanRepository,
            combinedAggregateHistoryUseCase = combinedAggregateHistoryUseCase,
            viewModelMapper = viewModelMapper,
            positionNetValueUseCase = positionNetValueUseCase,
        )
        modelClass.isAssignableFrom(InstrumentListFooterViewModel::class.java) -> InstrumentListFooterViewModel(
            getTotalCashUseCase = getTotalCashUseCase,
            priceFormatter = priceFormatter,
        )
        modelClass.isAssignableFrom(PortfolioHeaderViewModel::class.java) -> PortfolioHeaderViewModel(
            portfolioRepository = portfolioRepository,
            isMarketOpenWorkaroundUseCase = isMarketOpenWorkaroundUseCase,
            portfolioNetValueUseCase = portfolioNetValueUseCase,
            mapper = portfolioHeaderMapper,
        )
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    } as T
}
