/*
 * Supplies NeonNewsRepositoryImpl instances for Dagger from a single SubscriptionCreator provider.
 * Each get() call resolves that provider and builds a new repository through newInstance.
 */
package de.lanrovo.data.repositories.instrument;

import dagger.internal.Factory;

import de.lanrovo.common.core.network.SubscriptionCreator;

import javax.inject.Provider;

public final class NeonNewsRepositoryImpl_Factory implements Factory<NeonNewsRepositoryImpl> {
  private final Provider<SubscriptionCreator> delegateProvider;

  public NeonNewsRepositoryImpl_Factory(Provider<SubscriptionCreator> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public NeonNewsRepositoryImpl get() {
    // A null provider passed at construction surfaces here as a NullPointerException, not earlier.
    return newInstance(delegateProvider.get());
  }

  public static NeonNewsRepositoryImpl_Factory create(Provider<SubscriptionCreator> delegateProvider) {
    return new NeonNewsRepositoryImpl_Factory(delegateProvider);
  }

  public static NeonNewsRepositoryImpl newInstance(SubscriptionCreator delegate) {
    return new NeonNewsRepositoryImpl(delegate);
  }
}
