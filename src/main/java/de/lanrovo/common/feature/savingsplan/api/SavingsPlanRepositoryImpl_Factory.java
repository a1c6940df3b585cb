/*
 * Dagger factory that builds a SavingsPlanRepositoryImpl around a SubscriptionCreator. create
 * wraps an injected provider, get resolves it and passes the result to newInstance, and
 * newInstance calls the constructor directly.
 */
package de.lanrovo.common.feature.savingsplan.api;

import dagger.internal.Factory;

import de.lanrovo.common.core.network.SubscriptionCreator;

import javax.inject.Provider;

public final class SavingsPlanRepositoryImpl_Factory implements Factory<SavingsPlanRepositoryImpl> {
  private final Provider<SubscriptionCreator> delegateProvider;

  public SavingsPlanRepositoryImpl_Factory(Provider<SubscriptionCreator> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public SavingsPlanRepositoryImpl get() {
    // Each call asks the provider again and builds a new repository, so whether the delegate is
    // shared depends on the provider's scope.
    return newInstance(delegateProvider.get());
  }

  public static SavingsPlanRepositoryImpl_Factory create(
      Provider<SubscriptionCreator> delegateProvider) {
    return new SavingsPlanRepositoryImpl_Factory(delegateProvider);
  }

  public static SavingsPlanRepositoryImpl newInstance(SubscriptionCreator delegate) {
    return new SavingsPlanRepositoryImpl(delegate);
  }
}
