/*
 * Creates ExemptionOrderRepositoryImpl from an ExemptionOrderChangeDataSource: get() resolves the
 * stored provider and newInstance forwards the value to the constructor.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.ExemptionOrderChangeDataSource;

import javax.inject.Provider;

public final class ExemptionOrderRepositoryImpl_Factory implements Factory<ExemptionOrderRepositoryImpl> {
  private final Provider<ExemptionOrderChangeDataSource> dataSourceProvider;

  public ExemptionOrderRepositoryImpl_Factory(
      Provider<ExemptionOrderChangeDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ExemptionOrderRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  public static ExemptionOrderRepositoryImpl_Factory create(
      Provider<ExemptionOrderChangeDataSource> dataSourceProvider) {
    return new ExemptionOrderRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Direct construction path that ignores providers, usable when the caller already holds the data
   * source; get() also goes through it, so both paths build the repository the same way.
   */
  public static ExemptionOrderRepositoryImpl newInstance(
      ExemptionOrderChangeDataSource dataSource) {
    return new ExemptionOrderRepositoryImpl(dataSource);
  }
}
