/*
 * Builds GetAvailableSize objects for Dagger, taking an OrderRepository from its provider on each
 * get() and wrapping it in a new instance.
 */
package de.lanrovo.domain.interactor.order;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.instrument.OrderRepository;

import javax.inject.Provider;

public final class GetAvailableSize_Factory implements Factory<GetAvailableSize> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public GetAvailableSize_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetAvailableSize get() {
    return newInstance(orderRepositoryProvider.get());
  }

  public static GetAvailableSize_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    // Works the same as calling the constructor: each call returns a separate factory that keeps
    // its own reference to the given provider.
    return new GetAvailableSize_Factory(orderRepositoryProvider);
  }

  public static GetAvailableSize newInstance(OrderRepository orderRepository) {
    return new GetAvailableSize(orderRepository);
  }
}
