/*
 * Dagger bindings for the portfolio screen. PortfolioViewModel is contributed to the ViewModel map
 * under its class key, while the entries provider is built in two steps: a factory assembled from
 * repositories, use cases and formatters, then a ViewModelProvider tied to the fragment that
 * creates ViewModels through that factory. It also wires the portfolio list controller around a
 * news slider controller and supplies one process-wide single-thread Scheduler.
 */
package de.lanrovo.app.ui.home.portfolio.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import de.lanrovo.app.ui.home.portfolio.PortfolioEntriesViewModelProviderImpl
import de.lanrovo.app.ui.home.portfolio.PortfolioFragment
import de.lanrovo.app.ui.home.portfolio.controllers.NewsSliderController
import de.lanrovo.app.ui.home.portfolio.controllers.PortfolioController
import de.lanrovo.common.feature.savingsplan.domain.SavingsPlanRepository
import de.lanrovo.domain.interactor.instrument.CombinedAggregateHistoryUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeIdUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase
import de.lanrovo.domain.interactor.instrument.IsMarketOpenWorkaroundUseCase
import de.lanrovo.domain.interactor.portfolio.GetTotalCashUseCase
import de.lanrovo.domain.repository.QuotesRepository
import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import de.lanrovo.presentation.utils.CurrencyTextFormatter
import de.lanrovo.presentation.utils.PerformanceTagCalculator
import de.lanrovo.presentation.utils.PriceFormatter
import de.lanrovo.presentation.viewmodels.portfolio.InstrumentEntryViewModelMapper
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioEntriesViewModelProvider
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioHeaderMapper
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioNetValueUseCase
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioViewModel
import de.lanrovo.presentation.viewmodels.portfolio.entry.PortfolioEntriesViewModelProviderFactory
import de.lanrovo.presentation.viewmodels.portfolio.entry.PositionNetValueUseCase

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.Executors
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class PortfolioFragmentModule {
  /**
   * Puts the injected instance into a multibound map keyed by PortfolioViewModel::class, where a
   * map-based ViewModel factory can look it up.
   */
  @IntoMap
  @ViewModelKey(PortfolioViewModel::class)
  @Provides
  fun bindViewModel(portfolioViewModel: PortfolioViewModel): ViewModel {
    return portfolioViewModel
  }

  @Provides
  fun providePortfolioEntriesViewModelProviderFactory(
    quotesRepository: QuotesRepository,
    portfolioRepository: PortfolioRepository,
    getTotalCashUseCase: GetTotalCashUseCase,
    getInstrumentExchangeIdUseCase: GetInstrumentExchangeIdUseCase,
    isMarketOpenWorkaroundUseCase: IsMarketOpenWorkaroundUseCase,
    performanceTagCalculator: PerformanceTagCalculator,
    priceFormatter: PriceFormatter,
    getInstrumentUseCase: GetInstrumentUseCase,
    savingsPlanRepository: SavingsPlanRepository,
    combinedAggregateHistoryUseCase: CombinedAggregateHistoryUseCase,
    viewModelMapper: InstrumentEntryViewModelMapper,
    positionNetValueUseCase: PositionNetValueUseCase,
    portfolioNetValueUseCase: PortfolioNetValueUseCase,
    portfolioHeaderMapper: PortfolioHeaderMapper,
  ): PortfolioEntriesViewModelProviderFactory {
    // Each argument is passed by name to the same-named constructor parameter, so the mapping
    // stays correct even if the constructor's parameter order changes.
    return PortfolioEntriesViewModelProviderFactory(
      quotesRepository = quotesRepository,
      portfolioRepository = portfolioRepository,
      getTotalCashUseCase = getTotalCashUseCase,
      getInstrumentExchangeIdUseCase = getInstrumentExchangeIdUseCase,
      isMarketOpenWorkaroundUseCase = isMarketOpenWorkaroundUseCase,
      performanceTagCalculator = performanceTagCalculator,
      priceFormatter = priceFormatter,
      getInstrumentUseCase = getInstrumentUseCase,
      savingsPlanRepository = savingsPlanRepository,
      combinedAggregateHistoryUseCase = combinedAggregateHistoryUseCase,
      viewModelMapper = viewModelMapper,
      positionNetValueUseCase = positionNetValueUseCase,
      portfolioNetValueUseCase = portfolioNetValueUseCase,
      portfolioHeaderMapper = portfolioHeaderMapper,
    )
  }

  @Provides
  fun providePortfolioEntriesViewModelProvider(
    fragment: PortfolioFragment,
    portfolioViewModelFactory: PortfolioEntriesViewModelProviderFactory,
  ): PortfolioEntriesViewModelProvider {
    // The fragment serves as ViewModelStoreOwner, so ViewModels created through this provider live
    // in that fragment's store and are reused for it across configuration changes.
    return PortfolioEntriesViewModelProviderImpl(
      ViewModelProvider(fragment, portfolioViewModelFactory)
    )
  }

  /**
   * Unscoped, so each request for a PortfolioController gets a new one, built around whichever
   * NewsSliderController Dagger supplies for that request.
   */
  @Provides
  fun provideInstrumentController(newsSliderController: NewsSliderController): PortfolioController {
    return PortfolioController(newsSliderController)
  }

  /**
   * Also unscoped: each request creates a new controller, with no previous newsSlider or listener
   * carried over.
   */
  @Provides fun provideNewsSliderController(): NewsSliderController = NewsSliderController()

  /**
   * The inferred return type InstrumentEntryViewModelMapper is what satisfies the viewModelMapper
   * parameter of the factory provider above.
   */
  @Provides
  fun provideViewModelMapper(currencyTextFormatter: CurrencyTextFormatter) =
    InstrumentEntryViewModelMapper(currencyTextFormatter)

  /**
   * Every call returns the same scheduler backed by one single-thread executor, so injected
   * Schedulers share that thread and run their work one task at a time in submission order.
   */
  @Provides fun provideScheduler(): Scheduler = sharedScheduler

  companion object {
    /**
     * Stored in the companion, i.e. as a static of the module class, so it is created once per
     * process and shared by every module instance and component rather than once per fragment.
     */
    private val sharedScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
  }
}
