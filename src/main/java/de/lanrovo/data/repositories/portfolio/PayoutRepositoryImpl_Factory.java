/*
 * Builds PayoutRepositoryImpl objects for Dagger from a SubscriptionCreator provider and a
 * PayoutDataSource provider. The providers are stored untouched until get(), which resolves the
 * delegate first and then the data source. It passes both to newInstance, producing a new
 * repository each call.
 */
package de.lanrovo.data.repositories.portfolio;

import dagger.internal.Factory;

import de.lanrovo.common.core.network.SubscriptionCreator;
import de.lanrovo.data.datasources.user.PayoutDataSource;

import javax.inject.Provider;

public final class PayoutRepositoryImpl_Factory implements Factory<PayoutRepositoryImpl> {
  private final Provider<SubscriptionCreator> delegateProvider;

  private final Provider<PayoutDataSource> payoutDataSourceProvider;

  public PayoutRepositoryImpl_Factory(Provider<SubscriptionCreator> delegateProvider,
      Provider<PayoutDataSource> payoutDataSourceProvider) {
    this.delegateProvider = delegateProvider;
    this.payoutDataSourceProvider = payoutDataSourceProvider;
  }

  @Override
  public PayoutRepositoryImpl get() {
    // Both providers are asked for a value on every call. Any scoping or sharing of the data
    // source comes from the provider, not from this class.
    return newInstance(delegateProvider.get(), payoutDataSourceProvider.get());
  }

  public static PayoutRepositoryImpl_Factory create(Provider<SubscriptionCreator> delegateProvider,
      Provider<PayoutDataSource> payoutDataSourceProvider) {
    return new PayoutRepositoryImpl_Factory(delegateProvider, payoutDataSourceProvider);
  }

  /**
   * Static path for building the repository from values already in hand. The order must match the
   * PayoutRepositoryImpl constructor.
   */
  public static PayoutRepositoryImpl newInstance(SubscriptionCreator delegate,
      PayoutDataSource payoutDataSource) {
    return new PayoutRepositoryImpl(delegate, payoutDataSource);
  }
}
