/*
 * Supplies SettingsRemoteDataSource objects to Dagger; each get() pulls a SettingsApi from the
 * stored provider and builds a fresh data source around it through newInstance.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.SettingsApi;

import javax.inject.Provider;

public final class SettingsRemoteDataSource_Factory implements Factory<SettingsRemoteDataSource> {
  private final Provider<SettingsApi> settingsApiProvider;

  public SettingsRemoteDataSource_Factory(Provider<SettingsApi> settingsApiProvider) {
    this.settingsApiProvider = settingsApiProvider;
  }

  @Override
  public SettingsRemoteDataSource get() {
    return newInstance(settingsApiProvider.get());
  }

  /**
   * Static entry point for wiring code; it only stores the provider, so nothing is resolved until
   * get() is called.
   */
  public static SettingsRemoteDataSource_Factory create(
      Provider<SettingsApi> settingsApiProvider) {
    return new SettingsRemoteDataSource_Factory(settingsApiProvider);
  }

  public static SettingsRemoteDataSource newInstance(SettingsApi settingsApi) {
    return new SettingsRemoteDataSource(settingsApi);
  }
}
