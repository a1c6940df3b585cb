/*
 * Supplies PortfolioRepositoryImpl instances for Dagger from one SubscriptionCreator provider.
 * Each get() call resolves it and constructs a new repository through newInstance.
 */
package de.lanrovo.data.repositories.portfolio;

import dagger.internal.Factory;

import de.lanrovo.common.core.network.SubscriptionCreator;

import javax.inject.Provider;

public final class PortfolioRepositoryImpl_Factory implements Factory<PortfolioRepositoryImpl> {
  private final Provider<SubscriptionCreator> delegateProvider;

  public PortfolioRepositoryImpl_Factory(Provider<SubscriptionCreator> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public PortfolioRepositoryImpl get() {
    return newInstance(delegateProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved until get() runs, so a failing provider shows up
   * then.
   */
  public static PortfolioRepositoryImpl_Factory create(
      Provider<SubscriptionCreator> delegateProvider) {
    return new PortfolioRepositoryImpl_Factory(delegateProvider);
  }

  public static PortfolioRepositoryImpl newInstance(SubscriptionCreator delegate) {
    return new PortfolioRepositoryImpl(delegate);
  }
}
