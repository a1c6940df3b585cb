/*
 * Creates OrderRepositoryImpl instances for Dagger from three providers: a SubscriptionCreator, an
 * OrderModelMapper and an EndpointManager. The constructor and create() only hold the providers.
 * Each get() call resolves all three and passes them to newInstance, which calls the repository
 * constructor in the same order, giving a fresh repository per call.
 */
package de.lanrovo.data.repositories.instrument;

import dagger.internal.Factory;

import de.lanrovo.common.core.network.SubscriptionCreator;
import de.lanrovo.data.managers.EndpointManager;
import de.lanrovo.data.mapper.OrderModelMapper;

import javax.inject.Provider;

public final class OrderRepositoryImpl_Factory implements Factory<OrderRepositoryImpl> {
  private final Provider<SubscriptionCreator> delegateProvider;

  private final Provider<OrderModelMapper> orderModelMapperProvider;

  /**
   * Typed as EndpointManager. The http prefix in the field name is not enforced by the type.
   */
  private final Provider<EndpointManager> httpEndpointManagerProvider;

  public OrderRepositoryImpl_Factory(Provider<SubscriptionCreator> delegateProvider,
      Provider<OrderModelMapper> orderModelMapperProvider,
      Provider<EndpointManager> httpEndpointManagerProvider) {
    this.delegateProvider = delegateProvider;
    this.orderModelMapperProvider = orderModelMapperProvider;
    this.httpEndpointManagerProvider = httpEndpointManagerProvider;
  }

  @Override
  public OrderRepositoryImpl get() {
    // Resolution runs left to right: the delegate first, then the mapper, then the endpoint
    // manager. An exception from one provider stops the later ones from being called.
    return newInstance(delegateProvider.get(), orderModelMapperProvider.get(), httpEndpointManagerProvider.get());
  }

  public static OrderRepositoryImpl_Factory create(Provider<SubscriptionCreator> delegateProvider,
      Provider<OrderModelMapper> orderModelMapperProvider,
      Provider<EndpointManager> httpEndpointManagerProvider) {
    return new OrderRepositoryImpl_Factory(delegateProvider, orderModelMapperProvider, httpEndpointManagerProvider);
  }

  /**
   * Static counterpart to get() for callers that hold the three values already. The parameter
   * order must stay aligned with the OrderRepositoryImpl constructor.
   */
  public static OrderRepositoryImpl newInstance(SubscriptionCreator delegate,
      OrderModelMapper orderModelMapper, EndpointManager httpEndpointManager) {
    return new OrderRepositoryImpl(delegate, orderModelMapper, httpEndpointManager);
  }
}
