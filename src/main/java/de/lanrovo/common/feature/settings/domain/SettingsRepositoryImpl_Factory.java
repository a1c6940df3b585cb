/*
 * Dagger factory that assembles a SettingsRepositoryImpl from a SettingsDataSource and a
 * FeatureFlagProvider, each obtained through its own injected Provider. create stores both
 * providers, get resolves them and passes the results to newInstance, and newInstance calls the
 * constructor directly for callers that already hold both dependencies.
 */
package de.lanrovo.common.feature.settings.domain;

import dagger.internal.Factory;

import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.common.feature.settings.api.SettingsDataSource;

import javax.inject.Provider;

public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  private final Provider<SettingsDataSource> settingsRemoteDataSourceProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  public SettingsRepositoryImpl_Factory(
      Provider<SettingsDataSource> settingsRemoteDataSourceProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    this.settingsRemoteDataSourceProvider = settingsRemoteDataSourceProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    // Both providers are queried on every call, data source first, so each get returns a new
    // repository.
    return newInstance(settingsRemoteDataSourceProvider.get(), featureFlagProvider.get());
  }

  public static SettingsRepositoryImpl_Factory create(
      Provider<SettingsDataSource> settingsRemoteDataSourceProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    return new SettingsRepositoryImpl_Factory(settingsRemoteDataSourceProvider, featureFlagProvider);
  }

  /**
   * The argument order matches the SettingsRepositoryImpl constructor: data source, then feature
   * flags.
   */
  public static SettingsRepositoryImpl newInstance(SettingsDataSource settingsRemoteDataSource,
      FeatureFlagProvider featureFlagProvider) {
    return new SettingsRepositoryImpl(settingsRemoteDataSource, featureFlagProvider);
  }
}
