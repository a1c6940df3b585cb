/*
 * Supplies the PushDataSource by passing the PushApi from its provider to
 * PushModule.providePushRemoteDataSource. The PushApi therefore has to be resolvable before a data
 * source can be built. A null result from the module throws at once and never reaches callers.
 */
package de.lanrovo.common.core.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.core.push.PushApi;
import de.lanrovo.common.core.push.PushDataSource;

import javax.inject.Provider;

public final class PushModule_ProvidePushRemoteDataSourceFactory implements Factory<PushDataSource> {
  private final PushModule module;

  private final Provider<PushApi> pushApiProvider;

  public PushModule_ProvidePushRemoteDataSourceFactory(PushModule module,
      Provider<PushApi> pushApiProvider) {
    this.module = module;
    this.pushApiProvider = pushApiProvider;
  }

  @Override
  public PushDataSource get() {
    // The PushApi is pulled on each get, so the module method runs once per request.
    return providePushRemoteDataSource(module, pushApiProvider.get());
  }

  public static PushModule_ProvidePushRemoteDataSourceFactory create(PushModule module,
      Provider<PushApi> pushApiProvider) {
    return new PushModule_ProvidePushRemoteDataSourceFactory(module, pushApiProvider);
  }

  /**
   * A static variant for callers that already have a PushApi; the null check still applies.
   */
  public static PushDataSource providePushRemoteDataSource(PushModule instance,
      PushApi pushApi) {
    return Preconditions.checkNotNullFromProvides(instance.providePushRemoteDataSource(pushApi));
  }
}
