/*
 * Creates ExemptionOrderChangeRemoteDataSource objects from an ExemptionOrderChangeApi provider.
 * The constructor and create store the provider without reading it, and each get call resolves it
 * and builds a new data source through newInstance.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.ExemptionOrderChangeApi;

import javax.inject.Provider;

public final class ExemptionOrderChangeRemoteDataSource_Factory implements Factory<ExemptionOrderChangeRemoteDataSource> {
  private final Provider<ExemptionOrderChangeApi> exemptionOrderChangeApiProvider;

  public ExemptionOrderChangeRemoteDataSource_Factory(
      Provider<ExemptionOrderChangeApi> exemptionOrderChangeApiProvider) {
    this.exemptionOrderChangeApiProvider = exemptionOrderChangeApiProvider;
  }

  @Override
  public ExemptionOrderChangeRemoteDataSource get() {
    return newInstance(exemptionOrderChangeApiProvider.get());
  }

  public static ExemptionOrderChangeRemoteDataSource_Factory create(
      Provider<ExemptionOrderChangeApi> exemptionOrderChangeApiProvider) {
    return new ExemptionOrderChangeRemoteDataSource_Factory(exemptionOrderChangeApiProvider);
  }

  /**
   * Direct construction path for an already resolved API; get uses it too, so both routes produce
   * the same kind of object.
   */
  public static ExemptionOrderChangeRemoteDataSource newInstance(
      ExemptionOrderChangeApi exemptionOrderChangeApi) {
    return new ExemptionOrderChangeRemoteDataSource(exemptionOrderChangeApi);
  }
}
