/*
 * Builds TimelineDetailBottomSheetViewModel for the Dagger graph from eight dependencies. The
 * constructor stores one javax.inject.Provider per dependency. On each call, get() asks every
 * provider for a value and hands all eight to newInstance, which calls the view model constructor.
 * create is a static way to build the factory itself. newInstance lets callers that already hold
 * the dependencies skip the providers.
 */
package de.lanrovo.presentation.viewmodels.timelinedetail;

import dagger.internal.Factory;

import de.lanrovo.common.feature.savingsplan.domain.SavingsPlanRepository;
import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.domain.interactor.instrument.IsMarketOpenWorkaroundUseCase;
import de.lanrovo.domain.repository.instrument.OrderRepository;
import de.lanrovo.domain.repository.profile.TimelineRepository;
import de.lanrovo.domain.repository.user.EmailChangeRepository;
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntriesMapper;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph calls get() whenever it needs a view model, and the
 * factory keeps no view model of its own.
 */
public final class TimelineDetailBottomSheetViewModel_Factory implements Factory<TimelineDetailBottomSheetViewModel> {
  /**
   * Providers are held unresolved, so constructing the factory does not touch the repositories or
   * other dependencies themselves.
   */
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SavingsPlanRepository> savingsPlanRepositoryProvider;

  private final Provider<IsMarketOpenWorkaroundUseCase> isMarketOpenWorkaroundUseCaseProvider;

  private final Provider<EmailChangeRepository> emailChangeRepositoryProvider;

  private final Provider<FallbackOrderDetailProvider> fallbackOrderDetailProvider;

  private final Provider<TimelineDetailEntriesMapper> timelineDetailEntriesMapperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Only assigns fields; a null provider is not checked here and would fail with a
   * NullPointerException when get() calls it.
   */
  public TimelineDetailBottomSheetViewModel_Factory(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SavingsPlanRepository> savingsPlanRepositoryProvider,
      Provider<IsMarketOpenWorkaroundUseCase> isMarketOpenWorkaroundUseCaseProvider,
      Provider<EmailChangeRepository> emailChangeRepositoryProvider,
      Provider<FallbackOrderDetailProvider> fallbackOrderDetailProvider,
      Provider<TimelineDetailEntriesMapper> timelineDetailEntriesMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.savingsPlanRepositoryProvider = savingsPlanRepositoryProvider;
    this.isMarketOpenWorkaroundUseCaseProvider = isMarketOpenWorkaroundUseCaseProvider;
    this.emailChangeRepositoryProvider = emailChangeRepositoryProvider;
    this.fallbackOrderDetailProvider = fallbackOrderDetailProvider;
    this.timelineDetailEntriesMapperProvider = timelineDetailEntriesMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TimelineDetailBottomSheetViewModel get() {
    // Every call asks each provider anew, so whether two view models share a repository instance
    // depends on how that provider is bound, not on this factory. Arguments follow newInstance's
    // parameter order, and since all eight types differ, a swapped pair would not compile.
    return newInstance(timelineRepositoryProvider.get(), orderRepositoryProvider.get(), savingsPlanRepositoryProvider.get(), isMarketOpenWorkaroundUseCaseProvider.get(), emailChangeRepositoryProvider.get(), fallbackOrderDetailProvider.get(), timelineDetailEntriesMapperProvider.get(), schedulerProvider.get());
  }

  /**
   * Static counterpart to the constructor, with the same argument order and no added logic.
   */
  public static TimelineDetailBottomSheetViewModel_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SavingsPlanRepository> savingsPlanRepositoryProvider,
      Provider<IsMarketOpenWorkaroundUseCase> isMarketOpenWorkaroundUseCaseProvider,
      Provider<EmailChangeRepository> emailChangeRepositoryProvider,
      Provider<FallbackOrderDetailProvider> fallbackOrderDetailProvider,
      Provider<TimelineDetailEntriesMapper> timelineDetailEntriesMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TimelineDetailBottomSheetViewModel_Factory(timelineRepositoryProvider, orderRepositoryProvider, savingsPlanRepositoryProvider, isMarketOpenWorkaroundUseCaseProvider, emailChangeRepositoryProvider, fallbackOrderDetailProvider, timelineDetailEntriesMapperProvider, schedulerProvider);
  }

  /**
   * Construction path used by get(); code outside the graph can pass ready instances here without
   * wrapping them in providers.
   */
  public static TimelineDetailBottomSheetViewModel newInstance(
      TimelineRepository timelineRepository, OrderRepository orderRepository,
      SavingsPlanRepository savingsPlanRepository,
      IsMarketOpenWorkaroundUseCase isMarketOpenWorkaroundUseCase,
      EmailChangeRepository emailChangeRepository,
      FallbackOrderDetailProvider fallbackOrderDetailProvider,
      TimelineDetailEntriesMapper timelineDetailEntriesMapper, SchedulerProvider schedulerProvider) {
    return new TimelineDetailBottomSheetViewModel(timelineRepository, orderRepository, savingsPlanRepository, isMarketOpenWorkaroundUseCase, emailChangeRepository, fallbackOrderDetailProvider, timelineDetailEntriesMapper, schedulerProvider);
  }
}
