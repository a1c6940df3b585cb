/*
 * Builds CreateLimitOrderUseCase objects for Dagger by taking an OrderRepository from the stored
 * provider on each request and handing it to the use case's constructor.
 */
package de.lanrovo.domain.interactor.order;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.instrument.OrderRepository;

import javax.inject.Provider;

public final class CreateLimitOrderUseCase_Factory implements Factory<CreateLimitOrderUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public CreateLimitOrderUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public CreateLimitOrderUseCase get() {
    // Nothing is cached here: every call yields a new use case, and whether the repository is
    // shared depends only on how the supplied provider is scoped.
    return newInstance(orderRepositoryProvider.get());
  }

  public static CreateLimitOrderUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new CreateLimitOrderUseCase_Factory(orderRepositoryProvider);
  }

  public static CreateLimitOrderUseCase newInstance(OrderRepository orderRepository) {
    return new CreateLimitOrderUseCase(orderRepository);
  }
}
