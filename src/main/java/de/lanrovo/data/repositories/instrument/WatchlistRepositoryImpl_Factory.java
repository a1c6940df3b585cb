/*
 * Provides WatchlistRepositoryImpl instances to Dagger. The single SubscriptionCreator provider is
 * stored at construction and resolved on every get() call, which then builds a new repository
 * through newInstance.
 */
package de.lanrovo.data.repositories.instrument;

import dagger.internal.Factory;

import de.lanrovo.common.core.network.SubscriptionCreator;

import javax.inject.Provider;

public final class WatchlistRepositoryImpl_Factory implements Factory<WatchlistRepositoryImpl> {
  private final Provider<SubscriptionCreator> delegateProvider;

  public WatchlistRepositoryImpl_Factory(Provider<SubscriptionCreator> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public WatchlistRepositoryImpl get() {
    // No instance is cached, so two calls return two different repositories.
    return newInstance(delegateProvider.get());
  }

  public static WatchlistRepositoryImpl_Factory create(
      Provider<SubscriptionCreator> delegateProvider) {
    return new WatchlistRepositoryImpl_Factory(delegateProvider);
  }

  public static WatchlistRepositoryImpl newInstance(SubscriptionCreator delegate) {
    return new WatchlistRepositoryImpl(delegate);
  }
}
