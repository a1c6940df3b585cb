/*
 * Dagger factory that builds OrderManagerViewModel from a savings plan repository, the order
 * repository, a SavingsPlanViewModelProvider, an OrderManagerMapper and a java.time Clock.
 * create() and the constructor only keep the providers. get() resolves each one and forwards the
 * five values in constructor order to newInstance().
 */
package de.lanrovo.presentation.viewmodels.orders.manager;

import dagger.internal.Factory;

import de.lanrovo.common.feature.savingsplan.domain.SavingsPlanRepository;
import de.lanrovo.domain.repository.instrument.OrderRepository;
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelProvider;

import java.time.Clock;

import javax.inject.Provider;

public final class OrderManagerViewModel_Factory implements Factory<OrderManagerViewModel> {
  private final Provider<SavingsPlanRepository> savingsPlanRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SavingsPlanViewModelProvider> savingsPlanViewModelProvider;

  private final Provider<OrderManagerMapper> mapperProvider;

  /**
   * Because the Clock is injected, binding a fixed Clock makes any time the view model reads from
   * this dependency repeatable.
   */
  private final Provider<Clock> clockProvider;

  public OrderManagerViewModel_Factory(Provider<SavingsPlanRepository> savingsPlanRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SavingsPlanViewModelProvider> savingsPlanViewModelProvider,
      Provider<OrderManagerMapper> mapperProvider, Provider<Clock> clockProvider) {
    this.savingsPlanRepositoryProvider = savingsPlanRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.savingsPlanViewModelProvider = savingsPlanViewModelProvider;
    this.mapperProvider = mapperProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public OrderManagerViewModel get() {
    // A fresh OrderManagerViewModel is built on every call; whether the repositories or the mapper
    // are shared between instances depends on how their providers are bound.
    return newInstance(savingsPlanRepositoryProvider.get(), orderRepositoryProvider.get(), savingsPlanViewModelProvider.get(), mapperProvider.get(), clockProvider.get());
  }

  public static OrderManagerViewModel_Factory create(
      Provider<SavingsPlanRepository> savingsPlanRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SavingsPlanViewModelProvider> savingsPlanViewModelProvider,
      Provider<OrderManagerMapper> mapperProvider, Provider<Clock> clockProvider) {
    return new OrderManagerViewModel_Factory(savingsPlanRepositoryProvider, orderRepositoryProvider, savingsPlanViewModelProvider, mapperProvider, clockProvider);
  }

  /**
   * Bypasses the providers; callers must pass the five dependencies in this exact order, matching
   * the OrderManagerViewModel constructor.
   */
  public static OrderManagerViewModel newInstance(SavingsPlanRepository savingsPlanRepository,
      OrderRepository orderRepository, SavingsPlanViewModelProvider savingsPlanViewModelProvider,
      OrderManagerMapper mapper, Clock clock) {
    return new OrderManagerViewModel(savingsPlanRepository, orderRepository, savingsPlanViewModelProvider, mapper, clock);
  }
}
