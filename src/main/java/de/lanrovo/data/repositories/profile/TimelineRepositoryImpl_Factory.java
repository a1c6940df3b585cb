/*
 * Builds TimelineRepositoryImpl instances for the dagger graph: get() pulls a SubscriptionCreator
 * from the stored provider and hands it to newInstance, which calls the constructor directly.
 */
package de.lanrovo.data.repositories.profile;

import dagger.internal.Factory;

import de.lanrovo.common.core.network.SubscriptionCreator;

import javax.inject.Provider;

public final class TimelineRepositoryImpl_Factory implements Factory<TimelineRepositoryImpl> {
  private final Provider<SubscriptionCreator> delegateProvider;

  public TimelineRepositoryImpl_Factory(Provider<SubscriptionCreator> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public TimelineRepositoryImpl get() {
    // The provider is resolved on every call, so each get() constructs a fresh repository around
    // whatever instance the provider returns.
    return newInstance(delegateProvider.get());
  }

  public static TimelineRepositoryImpl_Factory create(
      Provider<SubscriptionCreator> delegateProvider) {
    return new TimelineRepositoryImpl_Factory(delegateProvider);
  }

  public static TimelineRepositoryImpl newInstance(SubscriptionCreator delegate) {
    return new TimelineRepositoryImpl(delegate);
  }
}
