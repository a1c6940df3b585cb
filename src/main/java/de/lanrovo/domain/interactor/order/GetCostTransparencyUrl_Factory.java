/*
 * Builds GetCostTransparencyUrl objects for Dagger, resolving an OrderRepository from the stored
 * provider on every request and passing it to a new instance.
 */
package de.lanrovo.domain.interactor.order;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.instrument.OrderRepository;

import javax.inject.Provider;

public final class GetCostTransparencyUrl_Factory implements Factory<GetCostTransparencyUrl> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public GetCostTransparencyUrl_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetCostTransparencyUrl get() {
    // Each call constructs a fresh GetCostTransparencyUrl; any sharing of the repository across
    // calls comes only from the provider's own behaviour.
    return newInstance(orderRepositoryProvider.get());
  }

  public static GetCostTransparencyUrl_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new GetCostTransparencyUrl_Factory(orderRepositoryProvider);
  }

  public static GetCostTransparencyUrl newInstance(OrderRepository orderRepository) {
    return new GetCostTransparencyUrl(orderRepository);
  }
}
