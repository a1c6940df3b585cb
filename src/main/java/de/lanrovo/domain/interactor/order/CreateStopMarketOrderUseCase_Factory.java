/*
 * Builds CreateStopMarketOrderUseCase objects for Dagger, drawing an OrderRepository from the
 * stored provider on each request and constructing a new use case from it.
 */
package de.lanrovo.domain.interactor.order;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.instrument.OrderRepository;

import javax.inject.Provider;

public final class CreateStopMarketOrderUseCase_Factory implements Factory<CreateStopMarketOrderUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * Only the provider is stored; nothing is resolved until get() runs, so creating this factory
   * never touches or builds the repository itself.
   */
  public CreateStopMarketOrderUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public CreateStopMarketOrderUseCase get() {
    return newInstance(orderRepositoryProvider.get());
  }

  public static CreateStopMarketOrderUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new CreateStopMarketOrderUseCase_Factory(orderRepositoryProvider);
  }

  public static CreateStopMarketOrderUseCase newInstance(OrderRepository orderRepository) {
    return new CreateStopMarketOrderUseCase(orderRepository);
  }
}
