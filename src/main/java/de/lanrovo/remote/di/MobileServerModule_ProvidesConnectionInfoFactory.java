/*
 * Supplies the ConnectionInfoTopic binding for Dagger. get() resolves a ConnectionInfoRepository
 * and passes it, with the stored module, to MobileServerModule.providesConnectionInfo. The
 * connection message factory takes this type as one of its inputs.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.data.models.topic.ConnectionInfoTopic;
import de.lanrovo.data.repositories.ConnectionInfoRepository;

import javax.inject.Provider;

public final class MobileServerModule_ProvidesConnectionInfoFactory implements Factory<ConnectionInfoTopic> {
  private final MobileServerModule module;

  private final Provider<ConnectionInfoRepository> connectionInfoRepositoryProvider;

  public MobileServerModule_ProvidesConnectionInfoFactory(MobileServerModule module,
      Provider<ConnectionInfoRepository> connectionInfoRepositoryProvider) {
    this.module = module;
    this.connectionInfoRepositoryProvider = connectionInfoRepositoryProvider;
  }

  @Override
  public ConnectionInfoTopic get() {
    return providesConnectionInfo(module, connectionInfoRepositoryProvider.get());
  }

  public static MobileServerModule_ProvidesConnectionInfoFactory create(MobileServerModule module,
      Provider<ConnectionInfoRepository> connectionInfoRepositoryProvider) {
    return new MobileServerModule_ProvidesConnectionInfoFactory(module, connectionInfoRepositoryProvider);
  }

  public static ConnectionInfoTopic providesConnectionInfo(MobileServerModule instance,
      ConnectionInfoRepository connectionInfoRepository) {
    // A null result from the module method raises a NullPointerException here instead of reaching
    // consumers such as the connection message factory.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectionInfo(connectionInfoRepository));
  }
}
