/*
 * Supplies PriceAlarmRepositoryImpl instances for Dagger. It holds one SubscriptionCreator
 * provider, which get() resolves on each call before building a new repository through
 * newInstance.
 */
package de.lanrovo.data.repositories.instrument;

import dagger.internal.Factory;

import de.lanrovo.common.core.network.SubscriptionCreator;

import javax.inject.Provider;

public final class PriceAlarmRepositoryImpl_Factory implements Factory<PriceAlarmRepositoryImpl> {
  private final Provider<SubscriptionCreator> delegateProvider;

  public PriceAlarmRepositoryImpl_Factory(Provider<SubscriptionCreator> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public PriceAlarmRepositoryImpl get() {
    return newInstance(delegateProvider.get());
  }

  /**
   * Equivalent to calling the constructor. The provider is not resolved until get() runs.
   */
  public static PriceAlarmRepositoryImpl_Factory create(
      Provider<SubscriptionCreator> delegateProvider) {
    return new PriceAlarmRepositoryImpl_Factory(delegateProvider);
  }

  public static PriceAlarmRepositoryImpl newInstance(SubscriptionCreator delegate) {
    return new PriceAlarmRepositoryImpl(delegate);
  }
}
