/*
 * Builds QuotesRepositoryImpl instances for Dagger from one SubscriptionCreator provider. Every
 * get() call resolves the provider again and constructs a separate repository via newInstance.
 */
package de.lanrovo.data.repositories.instrument;

import dagger.internal.Factory;

import de.lanrovo.common.core.network.SubscriptionCreator;

import javax.inject.Provider;

public final class QuotesRepositoryImpl_Factory implements Factory<QuotesRepositoryImpl> {
  private final Provider<SubscriptionCreator> delegateProvider;

  public QuotesRepositoryImpl_Factory(Provider<SubscriptionCreator> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public QuotesRepositoryImpl get() {
    return newInstance(delegateProvider.get());
  }

  public static QuotesRepositoryImpl_Factory create(
      Provider<SubscriptionCreator> delegateProvider) {
    return new QuotesRepositoryImpl_Factory(delegateProvider);
  }

  /**
   * Allows construction from an already resolved delegate, bypassing the provider.
   */
  public static QuotesRepositoryImpl newInstance(SubscriptionCreator delegate) {
    return new QuotesRepositoryImpl(delegate);
  }
}
