/*
 * Creates PayoutRemoteDataSource objects from a PayoutApi provider, resolving the API inside get
 * so each call returns a new data source.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.PayoutApi;

import javax.inject.Provider;

public final class PayoutRemoteDataSource_Factory implements Factory<PayoutRemoteDataSource> {
  private final Provider<PayoutApi> payoutApiProvider;

  public PayoutRemoteDataSource_Factory(Provider<PayoutApi> payoutApiProvider) {
    this.payoutApiProvider = payoutApiProvider;
  }

  @Override
  public PayoutRemoteDataSource get() {
    return newInstance(payoutApiProvider.get());
  }

  public static PayoutRemoteDataSource_Factory create(Provider<PayoutApi> payoutApiProvider) {
    return new PayoutRemoteDataSource_Factory(payoutApiProvider);
  }

  /**
   * Takes the API directly, for use where it is already resolved.
   */
  public static PayoutRemoteDataSource newInstance(PayoutApi payoutApi) {
    return new PayoutRemoteDataSource(payoutApi);
  }
}
