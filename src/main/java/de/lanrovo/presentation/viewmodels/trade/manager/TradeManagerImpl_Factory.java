/*
 * Builds TradeManagerImpl instances for Dagger. It holds one javax.inject Provider per constructor
 * dependency and resolves all of them whenever an instance is requested. create wraps a set of
 * providers in a factory, get pulls a value from each provider and hands them to newInstance, and
 * newInstance calls the TradeManagerImpl constructor directly. The thirteen dependencies are
 * passed in one fixed order in all three places, and that order has to match the TradeManagerImpl
 * constructor's parameters.
 */
package de.lanrovo.presentation.viewmodels.trade.manager;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackOrderUseCase;
import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeUseCase;
import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase;
import de.lanrovo.domain.interactor.order.CreateLimitOrderUseCase;
import de.lanrovo.domain.interactor.order.CreateMarketOrderUseCase;
import de.lanrovo.domain.interactor.order.CreateStopMarketOrderUseCase;
import de.lanrovo.domain.interactor.order.GetAvailableSize;
import de.lanrovo.domain.interactor.order.GetCostTransparencyUrl;
import de.lanrovo.domain.interactor.order.IsMarketOpenUseCase;
import de.lanrovo.domain.repository.instrument.InstrumentRepository;
import de.lanrovo.domain.repository.instrument.OrderRepository;

import javax.inject.Provider;

public final class TradeManagerImpl_Factory implements Factory<TradeManagerImpl> {
  /**
   * A bare String provider: get asks it for a value on every call, so whether each
   * TradeManagerImpl receives a distinct uuid depends on how the String is bound, not on this
   * class.
   */
  private final Provider<String> uuidProvider;

  /**
   * Each field keeps its Provider unresolved, so constructing the factory fetches none of the
   * dependencies; nothing is resolved until get runs.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<InstrumentRepository> instrumentRepositoryProvider;

  private final Provider<TrackOrderUseCase> trackOrderUseCaseProvider;

  private final Provider<GetAvailableSize> getAvailableSizeProvider;

  private final Provider<GetCostTransparencyUrl> getCostTransparencyUrlUseCaseProvider;

  private final Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider;

  private final Provider<GetInstrumentExchangeUseCase> getInstrumentExchangeUseCaseProvider;

  /**
   * The three order-creation use cases, for market, limit and stop-market orders, are all injected
   * together; this factory does not choose between them.
   */
  private final Provider<CreateMarketOrderUseCase> createMarketOrderUseCaseProvider;

  private final Provider<CreateLimitOrderUseCase> createLimitOrderUseCaseProvider;

  private final Provider<CreateStopMarketOrderUseCase> createStopMarketOrderUseCaseProvider;

  /**
   * IsMarketOpenUseCase also declares the InstrumentTradingState type that TradeManager exposes
   * through isMarketOpenState.
   */
  private final Provider<IsMarketOpenUseCase> isMarketOpenUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Stores the providers as given, without null checks, so a null provider only fails later, when
   * get dereferences it.
   */
  public TradeManagerImpl_Factory(Provider<String> uuidProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<InstrumentRepository> instrumentRepositoryProvider,
      Provider<TrackOrderUseCase> trackOrderUseCaseProvider,
      Provider<GetAvailableSize> getAvailableSizeProvider,
      Provider<GetCostTransparencyUrl> getCostTransparencyUrlUseCaseProvider,
      Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider,
      Provider<GetInstrumentExchangeUseCase> getInstrumentExchangeUseCaseProvider,
      Provider<CreateMarketOrderUseCase> createMarketOrderUseCaseProvider,
      Provider<CreateLimitOrderUseCase> createLimitOrderUseCaseProvider,
      Provider<CreateStopMarketOrderUseCase> createStopMarketOrderUseCaseProvider,
      Provider<IsMarketOpenUseCase> isMarketOpenUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.uuidProvider = uuidProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.instrumentRepositoryProvider = instrumentRepositoryProvider;
    this.trackOrderUseCaseProvider = trackOrderUseCaseProvider;
    this.getAvailableSizeProvider = getAvailableSizeProvider;
    this.getCostTransparencyUrlUseCaseProvider = getCostTransparencyUrlUseCaseProvider;
    this.getInstrumentNameUseCaseProvider = getInstrumentNameUseCaseProvider;
    this.getInstrumentExchangeUseCaseProvider = getInstrumentExchangeUseCaseProvider;
    this.createMarketOrderUseCaseProvider = createMarketOrderUseCaseProvider;
    this.createLimitOrderUseCaseProvider = createLimitOrderUseCaseProvider;
    this.createStopMarketOrderUseCaseProvider = createStopMarketOrderUseCaseProvider;
    this.isMarketOpenUseCaseProvider = isMarketOpenUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call resolves all thirteen providers in parameter order and builds a new
   * TradeManagerImpl. Repeated calls share a dependency only where that provider itself returns
   * the same object each time, as a scoped binding would.
   */
  @Override
  public TradeManagerImpl get() {
    return newInstance(uuidProvider.get(), orderRepositoryProvider.get(), instrumentRepositoryProvider.get(), trackOrderUseCaseProvider.get(), getAvailableSizeProvider.get(), getCostTransparencyUrlUseCaseProvider.get(), getInstrumentNameUseCaseProvider.get(), getInstrumentExchangeUseCaseProvider.get(), createMarketOrderUseCaseProvider.get(), createLimitOrderUseCaseProvider.get(), createStopMarketOrderUseCaseProvider.get(), isMarketOpenUseCaseProvider.get(), schedulerProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; it does the same as the constructor
   * and resolves nothing.
   */
  public static TradeManagerImpl_Factory create(Provider<String> uuidProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<InstrumentRepository> instrumentRepositoryProvider,
      Provider<TrackOrderUseCase> trackOrderUseCaseProvider,
      Provider<GetAvailableSize> getAvailableSizeProvider,
      Provider<GetCostTransparencyUrl> getCostTransparencyUrlUseCaseProvider,
      Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider,
      Provider<GetInstrumentExchangeUseCase> getInstrumentExchangeUseCaseProvider,
      Provider<CreateMarketOrderUseCase> createMarketOrderUseCaseProvider,
      Provider<CreateLimitOrderUseCase> createLimitOrderUseCaseProvider,
      Provider<CreateStopMarketOrderUseCase> createStopMarketOrderUseCaseProvider,
      Provider<IsMarketOpenUseCase> isMarketOpenUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TradeManagerImpl_Factory(uuidProvider, orderRepositoryProvider, instrumentRepositoryProvider, trackOrderUseCaseProvider, getAvailableSizeProvider, getCostTransparencyUrlUseCaseProvider, getInstrumentNameUseCaseProvider, getInstrumentExchangeUseCaseProvider, createMarketOrderUseCaseProvider, createLimitOrderUseCaseProvider, createStopMarketOrderUseCaseProvider, isMarketOpenUseCaseProvider, schedulerProvider);
  }

  /**
   * Builds TradeManagerImpl from values that are already resolved, with no providers involved; get
   * delegates here, so both paths construct the instance through this one call.
   */
  public static TradeManagerImpl newInstance(String uuid, OrderRepository orderRepository,
      InstrumentRepository instrumentRepository, TrackOrderUseCase trackOrderUseCase,
      GetAvailableSize getAvailableSize, GetCostTransparencyUrl getCostTransparencyUrlUseCase,
      GetInstrumentNameUseCase getInstrumentNameUseCase,
      GetInstrumentExchangeUseCase getInstrumentExchangeUseCase,
      CreateMarketOrderUseCase createMarketOrderUseCase,
      CreateLimitOrderUseCase createLimitOrderUseCase,
      CreateStopMarketOrderUseCase createStopMarketOrderUseCase,
      IsMarketOpenUseCase isMarketOpenUseCase, SchedulerProvider schedulerProvider) {
    return new TradeManagerImpl(uuid, orderRepository, instrumentRepository, trackOrderUseCase, getAvailableSize, getCostTransparencyUrlUseCase, getInstrumentNameUseCase, getInstrumentExchangeUseCase, createMarketOrderUseCase, createLimitOrderUseCase, createStopMarketOrderUseCase, isMarketOpenUseCase, schedulerProvider);
  }
}
