/*
 * Dagger factory that produces a WaitinglistDataSource. Each get() pulls a WaitinglistApi from its
 * provider and hands it to the RemoteModule binding method. The static helper gives the same
 * result without a factory object and keeps the same non-null check.
 */
package de.lanrovo.waitinglist.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.waitinglist.api.WaitinglistApi;
import de.lanrovo.waitinglist.api.datasources.WaitinglistDataSource;

import javax.inject.Provider;

public final class RemoteModule_BindWaitinglistRemoteDataSourceFactory implements Factory<WaitinglistDataSource> {
  private final RemoteModule module;

  private final Provider<WaitinglistApi> waitinglistApiProvider;

  public RemoteModule_BindWaitinglistRemoteDataSourceFactory(RemoteModule module,
      Provider<WaitinglistApi> waitinglistApiProvider) {
    this.module = module;
    this.waitinglistApiProvider = waitinglistApiProvider;
  }

  @Override
  public WaitinglistDataSource get() {
    // The api is fetched from the provider on every call; this factory caches no instance.
    return bindWaitinglistRemoteDataSource(module, waitinglistApiProvider.get());
  }

  public static RemoteModule_BindWaitinglistRemoteDataSourceFactory create(RemoteModule module,
      Provider<WaitinglistApi> waitinglistApiProvider) {
    return new RemoteModule_BindWaitinglistRemoteDataSourceFactory(module, waitinglistApiProvider);
  }

  public static WaitinglistDataSource bindWaitinglistRemoteDataSource(RemoteModule instance,
      WaitinglistApi waitinglistApi) {
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // here at injection instead of surfacing later.
    return Preconditions.checkNotNullFromProvides(instance.bindWaitinglistRemoteDataSource(waitinglistApi));
  }
}
