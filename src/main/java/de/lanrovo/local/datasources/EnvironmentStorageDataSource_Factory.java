/*
 * Builds EnvironmentStorageDataSource objects around a PreferenceManager taken from the stored
 * provider. get reads the provider each time and builds a new data source. newInstance is the
 * direct path when a PreferenceManager is already at hand, and create only stores the provider.
 */
package de.lanrovo.local.datasources;

import dagger.internal.Factory;

import de.lanrovo.data.managers.PreferenceManager;

import javax.inject.Provider;

public final class EnvironmentStorageDataSource_Factory implements Factory<EnvironmentStorageDataSource> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public EnvironmentStorageDataSource_Factory(
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public EnvironmentStorageDataSource get() {
    return newInstance(preferenceManagerProvider.get());
  }

  public static EnvironmentStorageDataSource_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new EnvironmentStorageDataSource_Factory(preferenceManagerProvider);
  }

  public static EnvironmentStorageDataSource newInstance(
      PreferenceManager preferenceManager) {
    return new EnvironmentStorageDataSource(preferenceManager);
  }
}
