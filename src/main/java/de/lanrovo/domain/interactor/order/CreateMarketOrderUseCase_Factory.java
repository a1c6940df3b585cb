/*
 * Builds CreateMarketOrderUseCase objects for Dagger, resolving the OrderRepository from its
 * provider on each get() and passing it straight into a new use case.
 */
package de.lanrovo.domain.interactor.order;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.instrument.OrderRepository;

import javax.inject.Provider;

public final class CreateMarketOrderUseCase_Factory implements Factory<CreateMarketOrderUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public CreateMarketOrderUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public CreateMarketOrderUseCase get() {
    return newInstance(orderRepositoryProvider.get());
  }

  public static CreateMarketOrderUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new CreateMarketOrderUseCase_Factory(orderRepositoryProvider);
  }

  /**
   * This static path skips the provider entirely, so callers or tests that already hold a
   * repository can build the use case directly with the same wiring.
   */
  public static CreateMarketOrderUseCase newInstance(OrderRepository orderRepository) {
    return new CreateMarketOrderUseCase(orderRepository);
  }
}
