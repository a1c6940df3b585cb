/*
 * Supplies InstrumentViewModel instances to Dagger from thirty dependencies, each behind its own
 * Provider. They are the instrument id string and screen type, quote, exchange, order and
 * savings-plan repositories, use cases for instrument data, news, portfolio state, display
 * preferences, jurisdiction and tracking, the InstrumentViewModelMapper, several view-model
 * providers and a feature flag provider. The constructor and create only store these providers.
 * Each get call resolves all thirty in field order and passes the values to newInstance, which
 * forwards them unchanged to the InstrumentViewModel constructor. Fields, get arguments,
 * newInstance parameters and constructor parameters must therefore stay in the same order.
 */
package de.lanrovo.presentation.viewmodels.instrument;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackDialogOpenUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.common.feature.savingsplan.domain.SavingsPlanRepository;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;
import de.lanrovo.domain.interactor.instrument.CombinedAggregateHistoryUseCase;
import de.lanrovo.domain.interactor.instrument.GetCryptoDetailsUseCase;
import de.lanrovo.domain.interactor.instrument.GetEtfDetailsUseCase;
import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase;
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase;
import de.lanrovo.domain.interactor.instrument.GetStockDetailsUseCase;
import de.lanrovo.domain.interactor.neonnews.GetNewsList;
import de.lanrovo.domain.interactor.order.GetAvailableSize;
import de.lanrovo.domain.interactor.portfolio.GetSinglePortfolioInstrument;
import de.lanrovo.domain.interactor.portfolio.HasActivePortfolioUseCase;
import de.lanrovo.domain.interactor.preferences.DistributionsDisplayModeTypeUseCase;
import de.lanrovo.domain.interactor.preferences.DividendsDisplayModeTypeUseCase;
import de.lanrovo.domain.interactor.preferences.PerformanceTagTypeUseCase;
import de.lanrovo.domain.repository.QuotesRepository;
import de.lanrovo.domain.repository.instrument.ExchangeRepository;
import de.lanrovo.domain.repository.instrument.OrderRepository;
import de.lanrovo.presentation.viewmodels.instrument.similarstock.SimilarStockPriceViewModelProvider;
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderCellViewModelProvider;
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelProvider;

import javax.inject.Provider;

public final class InstrumentViewModel_Factory implements Factory<InstrumentViewModel> {
  /**
   * The instrument id arrives as a plain String provider, so whichever String binding is wired in
   * decides which instrument every new view model works on. This class does not check the id for
   * null or empty.
   */
  private final Provider<String> instrumentIdProvider;

  /**
   * The screen type is passed straight through as the second constructor argument, and this class
   * never inspects it.
   */
  private final Provider<InstrumentScreenType> instrumentScreenTypeProvider;

  /**
   * From here to the mapper, each field wraps a domain dependency. These are repositories for
   * quotes, exchanges, orders and savings plans, and use cases such as instrument, name, news,
   * portfolio and history lookups. The factory only calls get on these providers and never invokes
   * the domain objects themselves.
   */
  private final Provider<QuotesRepository> quotesRepositoryProvider;

  private final Provider<GetAvailableSize> getAvailableSizeProvider;

  private final Provider<GetNewsList> getNewsListProvider;

  private final Provider<GetSinglePortfolioInstrument> getSinglePortfolioInstrumentProvider;

  private final Provider<HasActivePortfolioUseCase> hasActivePortfolioUseCaseProvider;

  private final Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider;

  /**
   * This use case is imported from the same preferences package as the dividends and distributions
   * display-mode use cases further down, yet it sits in the ninth slot. get, newInstance and the
   * constructor must all keep it ninth.
   */
  private final Provider<PerformanceTagTypeUseCase> performanceTagTypeUseCaseProvider;

  private final Provider<ExchangeRepository> exchangeRepositoryProvider;

  /**
   * The generic instrument lookup and the three detail use cases for crypto, stocks and ETFs are
   * injected together. Every one of them is resolved on each get, whatever the instrument type
   * turns out to be.
   */
  private final Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider;

  private final Provider<GetCryptoDetailsUseCase> getCryptoDetailsUseCaseProvider;

  private final Provider<GetStockDetailsUseCase> getStockDetailsUseCaseProvider;

  private final Provider<GetEtfDetailsUseCase> getEtfDetailsUseCaseProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SavingsPlanRepository> savingsPlanRepositoryProvider;

  /**
   * The combined aggregate history use case is the seventeenth argument in every list and the last
   * of the domain group.
   */
  private final Provider<CombinedAggregateHistoryUseCase> combinedAggregateHistoryUseCaseProvider;

  /**
   * This type matches what InstrumentViewModelMapper_Factory builds. That factory creates a new
   * mapper per get, so if it is the binding here, every view model gets its own mapper.
   */
  private final Provider<InstrumentViewModelMapper> instrumentViewModelMapperProvider;

  /**
   * This is androidx.lifecycle.ViewModelProvider, not a javax.inject.Provider wrapper of a
   * provider interface. Calling get on the field yields a ViewModelProvider object, which
   * InstrumentViewModel receives as its nineteenth argument.
   */
  private final Provider<ViewModelProvider> instrumentEntryViewModelProvider;

  /**
   * The three providers from here to similar stock prices supply view-model provider objects for
   * open order cells, savings plans and similar stock prices. They are passed through as the
   * twentieth to twenty-second constructor arguments.
   */
  private final Provider<OpenOrderCellViewModelProvider> openOrderCellViewModelModelProvider;

  private final Provider<SavingsPlanViewModelProvider> savingsPlanViewModelProvider;

  private final Provider<SimilarStockPriceViewModelProvider> similarStockPriceViewModelProvider;

  /**
   * There are four tracking dependencies: use cases for general, click and dialog-open events, and
   * a SimpleTrackingManager. They fill slots twenty-three to twenty-six and are resolved on every
   * get, even if the view model never tracks anything.
   */
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackDialogOpenUseCase> trackDialogOpenUseCaseProvider;

  private final Provider<SimpleTrackingManager> simpleTrackingManagerProvider;

  /**
   * The dividends and distributions display-mode use cases, followed by the jurisdiction getter
   * and the feature flag provider, close the argument list in slots twenty-seven to thirty.
   */
  private final Provider<DividendsDisplayModeTypeUseCase> dividendsDisplayModeUseCaseProvider;

  private final Provider<DistributionsDisplayModeTypeUseCase> distributionsDisplayModeUseCaseProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionUseCaseProvider;

  /**
   * FeatureFlagProvider is also injected into InstrumentViewModelMapper. With a shared binding,
   * the view model and its mapper read flags from the same object.
   */
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  /**
   * Stores the thirty providers without calling any of them. Building the factory therefore cannot
   * fail on a missing dependency, and a throwing provider or a null argument shows up only at get.
   */
  public InstrumentViewModel_Factory(Provider<String> instrumentIdProvider,
      Provider<InstrumentScreenType> instrumentScreenTypeProvider,
      Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<GetAvailableSize> getAvailableSizeProvider,
      Provider<GetNewsList> getNewsListProvider,
      Provider<GetSinglePortfolioInstrument> getSinglePortfolioInstrumentProvider,
      Provider<HasActivePortfolioUseCase> hasActivePortfolioUseCaseProvider,
      Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider,
      Provider<PerformanceTagTypeUseCase> performanceTagTypeUseCaseProvider,
      Provider<ExchangeRepository> exchangeRepositoryProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<GetCryptoDetailsUseCase> getCryptoDetailsUseCaseProvider,
      Provider<GetStockDetailsUseCase> getStockDetailsUseCaseProvider,
      Provider<GetEtfDetailsUseCase> getEtfDetailsUseCaseProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SavingsPlanRepository> savingsPlanRepositoryProvider,
      Provider<CombinedAggregateHistoryUseCase> combinedAggregateHistoryUseCaseProvider,
      Provider<InstrumentViewModelMapper> instrumentViewModelMapperProvider,
      Provider<ViewModelProvider> instrumentEntryViewModelProvider,
      Provider<OpenOrderCellViewModelProvider> openOrderCellViewModelModelProvider,
      Provider<SavingsPlanViewModelProvider> savingsPlanViewModelProvider,
      Provider<SimilarStockPriceViewModelProvider> similarStockPriceViewModelProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackDialogOpenUseCase> trackDialogOpenUseCaseProvider,
      Provider<SimpleTrackingManager> simpleTrackingManagerProvider,
      Provider<DividendsDisplayModeTypeUseCase> dividendsDisplayModeUseCaseProvider,
      Provider<DistributionsDisplayModeTypeUseCase> distributionsDisplayModeUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionUseCaseProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    this.instrumentIdProvider = instrumentIdProvider;
    this.instrumentScreenTypeProvider = instrumentScreenTypeProvider;
    this.quotesRepositoryProvider = quotesRepositoryProvider;
    this.getAvailableSizeProvider = getAvailableSizeProvider;
    this.getNewsListProvider = getNewsListProvider;
    this.getSinglePortfolioInstrumentProvider = getSinglePortfolioInstrumentProvider;
    this.hasActivePortfolioUseCaseProvider = hasActivePortfolioUseCaseProvider;
    this.getInstrumentNameUseCaseProvider = getInstrumentNameUseCaseProvider;
    this.performanceTagTypeUseCaseProvider = performanceTagTypeUseCaseProvider;
    this.exchangeRepositoryProvider = exchangeRepositoryProvider;
    this.getInstrumentUseCaseProvider = getInstrumentUseCaseProvider;
    this.getCryptoDetailsUseCaseProvider = getCryptoDetailsUseCaseProvider;
    this.getStockDetailsUseCaseProvider = getStockDetailsUseCaseProvider;
    this.getEtfDetailsUseCaseProvider = getEtfDetailsUseCaseProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.savingsPlanRepositoryProvider = savingsPlanRepositoryProvider;
    this.combinedAggregateHistoryUseCaseProvider = combinedAggregateHistoryUseCaseProvider;
    this.instrumentViewModelMapperProvider = instrumentViewModelMapperProvider;
    this.instrumentEntryViewModelProvider = instrumentEntryViewModelProvider;
    this.openOrderCellViewModelModelProvider = openOrderCellViewModelModelProvider;
    this.savingsPlanViewModelProvider = savingsPlanViewModelProvider;
    this.similarStockPriceViewModelProvider = similarStockPriceViewModelProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackDialogOpenUseCaseProvider = trackDialogOpenUseCaseProvider;
    this.simpleTrackingManagerProvider = simpleTrackingManagerProvider;
    this.dividendsDisplayModeUseCaseProvider = dividendsDisplayModeUseCaseProvider;
    this.distributionsDisplayModeUseCaseProvider = distributionsDisplayModeUseCaseProvider;
    this.jurisdictionUseCaseProvider = jurisdictionUseCaseProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public InstrumentViewModel get() {
    // Resolves all thirty providers in declaration order on every call and builds a fresh
    // InstrumentViewModel each time, with no cache. For example, two calls give two distinct view
    // models even if every provider returns the same singleton objects. If one provider throws,
    // the later providers in the list are never called and no view model is created.
    return newInstance(instrumentIdProvider.get(), instrumentScreenTypeProvider.get(), quotesRepositoryProvider.get(), getAvailableSizeProvider.get(), getNewsListProvider.get(), getSinglePortfolioInstrumentProvider.get(), hasActivePortfolioUseCaseProvider.get(), getInstrumentNameUseCaseProvider.get(), performanceTagTypeUseCaseProvider.get(), exchangeRepositoryProvider.get(), getInstrumentUseCaseProvider.get(), getCryptoDetailsUseCaseProvider.get(), getStockDetailsUseCaseProvider.get(), getEtfDetailsUseCaseProvider.get(), orderRepositoryProvider.get(), savingsPlanRepositoryProvider.get(), combinedAggregateHistoryUseCaseProvider.get(), instrumentViewModelMapperProvider.get(), instrumentEntryViewModelProvider.get(), openOrderCellViewModelModelProvider.get(), savingsPlanViewModelProvider.get(), similarStockPriceViewModelProvider.get(), trackEventUseCaseProvider.get(), trackClickEventUseCaseProvider.get(), trackDialogOpenUseCaseProvider.get(), simpleTrackingManagerProvider.get(), dividendsDisplayModeUseCaseProvider.get(), distributionsDisplayModeUseCaseProvider.get(), jurisdictionUseCaseProvider.get(), featureFlagProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same thirty providers in the same
   * order.
   */
  public static InstrumentViewModel_Factory create(Provider<String> instrumentIdProvider,
      Provider<InstrumentScreenType> instrumentScreenTypeProvider,
      Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<GetAvailableSize> getAvailableSizeProvider,
      Provider<GetNewsList> getNewsListProvider,
      Provider<GetSinglePortfolioInstrument> getSinglePortfolioInstrumentProvider,
      Provider<HasActivePortfolioUseCase> hasActivePortfolioUseCaseProvider,
      Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider,
      Provider<PerformanceTagTypeUseCase> performanceTagTypeUseCaseProvider,
      Provider<ExchangeRepository> exchangeRepositoryProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<GetCryptoDetailsUseCase> getCryptoDetailsUseCaseProvider,
      Provider<GetStockDetailsUseCase> getStockDetailsUseCaseProvider,
      Provider<GetEtfDetailsUseCase> getEtfDetailsUseCaseProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SavingsPlanRepository> savingsPlanRepositoryProvider,
      Provider<CombinedAggregateHistoryUseCase> combinedAggregateHistoryUseCaseProvider,
      Provider<InstrumentViewModelMapper> instrumentViewModelMapperProvider,
      Provider<ViewModelProvider> instrumentEntryViewModelProvider,
      Provider<OpenOrderCellViewModelProvider> openOrderCellViewModelModelProvider,
      Provider<SavingsPlanViewModelProvider> savingsPlanViewModelProvider,
      Provider<SimilarStockPriceViewModelProvider> similarStockPriceViewModelProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackDialogOpenUseCase> trackDialogOpenUseCaseProvider,
      Provider<SimpleTrackingManager> simpleTrackingManagerProvider,
      Provider<DividendsDisplayModeTypeUseCase> dividendsDisplayModeUseCaseProvider,
      Provider<DistributionsDisplayModeTypeUseCase> distributionsDisplayModeUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionUseCaseProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    return new InstrumentViewModel_Factory(instrumentIdProvider, instrumentScreenTypeProvider, quotesRepositoryProvider, getAvailableSizeProvider, getNewsListProvider, getSinglePortfolioInstrumentProvider, hasActivePortfolioUseCaseProvider, getInstrumentNameUseCaseProvider, performanceTagTypeUseCaseProvider, exchangeRepositoryProvider, getInstrumentUseCaseProvider, getCryptoDetailsUseCaseProvider, getStockDetailsUseCaseProvider, getEtfDetailsUseCaseProvider, orderRepositoryProvider, savingsPlanRepositoryProvider, combinedAggregateHistoryUseCaseProvider, instrumentViewModelMapperProvider, instrumentEntryViewModelProvider, openOrderCellViewModelModelProvider, savingsPlanViewModelProvider, similarStockPriceViewModelProvider, trackEventUseCaseProvider, trackClickEventUseCaseProvider, trackDialogOpenUseCaseProvider, simpleTrackingManagerProvider, dividendsDisplayModeUseCaseProvider, distributionsDisplayModeUseCaseProvider, jurisdictionUseCaseProvider, featureFlagProvider);
  }

  /**
   * Builds the view model directly from already-resolved values, bypassing the providers. Some
   * parameter names drop the get prefix of their fields, for example availableSize and newsList,
   * but only position links a parameter to its field.
   */
  public static InstrumentViewModel newInstance(String instrumentId,
      InstrumentScreenType instrumentScreenType, QuotesRepository quotesRepository,
      GetAvailableSize availableSize, GetNewsList newsList,
      GetSinglePortfolioInstrument singlePortfolioInstrument,
      HasActivePortfolioUseCase hasActivePortfolioUseCase,
      GetInstrumentNameUseCase getInstrumentNameUseCase,
      PerformanceTagTypeUseCase performanceTagTypeUseCase,
      ExchangeRepository exchangeRepository, GetInstrumentUseCase getInstrumentUseCase,
      GetCryptoDetailsUseCase getCryptoDetailsUseCase,
      GetStockDetailsUseCase getStockDetailsUseCase, GetEtfDetailsUseCase getEtfDetailsUseCase,
      OrderRepository orderRepository, SavingsPlanRepository savingsPlanRepository,
      CombinedAggregateHistoryUseCase combinedAggregateHistoryUseCase,
      InstrumentViewModelMapper instrumentViewModelMapper,
      ViewModelProvider instrumentEntryViewModelProvider,
      OpenOrderCellViewModelProvider openOrderCellViewModelProvider,
      SavingsPlanViewModelProvider savingsPlanViewModelProvider,
      SimilarStockPriceViewModelProvider similarStockPriceViewModelProvider,
      TrackEventUseCase trackEventUseCase, TrackClickEventUseCase trackClickEventUseCase,
      TrackDialogOpenUseCase trackDialogOpenUseCase, SimpleTrackingManager simpleTrackingManager,
      DividendsDisplayModeTypeUseCase dividendsDisplayModeUseCase,
      DistributionsDisplayModeTypeUseCase distributionsDisplayModeUseCase,
      JurisdictionGetterUseCase jurisdictionUseCase, FeatureFlagProvider featureFlagProvider) {
    // Every argument goes to the constructor in the order received, with no conversion, default or
    // null check.
    return new InstrumentViewModel(instrumentId, instrumentScreenType, quotesRepository, availableSize, newsList, singlePortfolioInstrument, hasActivePortfolioUseCase, getInstrumentNameUseCase, performanceTagTypeUseCase, exchangeRepository, getInstrumentUseCase, getCryptoDetailsUseCase, getStockDetailsUseCase, getEtfDetailsUseCase, orderRepository, savingsPlanRepository, combinedAggregateHistoryUseCase, instrumentViewModelMapper, instrumentEntryViewModelProvider, openOrderCellViewModelProvider, savingsPlanViewModelProvider, similarStockPriceViewModelProvider, trackEventUseCase, trackClickEventUseCase, trackDialogOpenUseCase, simpleTrackingManager, dividendsDisplayModeUseCase, distributionsDisplayModeUseCase, jurisdictionUseCase, featureFlagProvider);
  }
}
