/*
 * Creates TrackingRepositoryImpl objects for Dagger, combining a TrackingManager and an
 * OrderModelMapper taken from their providers. create stores both providers in a new factory, get
 * resolves them, and newInstance passes them to the constructor.
 */
package de.lanrovo.data.tracking;

import dagger.internal.Factory;

import de.lanrovo.coreandroid.tracking.TrackingManager;
import de.lanrovo.data.mapper.OrderModelMapper;

import javax.inject.Provider;

public final class TrackingRepositoryImpl_Factory implements Factory<TrackingRepositoryImpl> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<OrderModelMapper> orderModelMapperProvider;

  public TrackingRepositoryImpl_Factory(Provider<TrackingManager> trackingManagerProvider,
      Provider<OrderModelMapper> orderModelMapperProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.orderModelMapperProvider = orderModelMapperProvider;
  }

  @Override
  public TrackingRepositoryImpl get() {
    // The manager provider is resolved before the mapper provider because Java evaluates arguments
    // left to right; every call produces a new repository.
    return newInstance(trackingManagerProvider.get(), orderModelMapperProvider.get());
  }

  public static TrackingRepositoryImpl_Factory create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<OrderModelMapper> orderModelMapperProvider) {
    return new TrackingRepositoryImpl_Factory(trackingManagerProvider, orderModelMapperProvider);
  }

  public static TrackingRepositoryImpl newInstance(TrackingManager trackingManager,
      OrderModelMapper orderModelMapper) {
    return new TrackingRepositoryImpl(trackingManager, orderModelMapper);
  }
}
