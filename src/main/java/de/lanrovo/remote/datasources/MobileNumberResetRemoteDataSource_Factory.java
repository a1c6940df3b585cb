/*
 * Creates MobileNumberResetRemoteDataSource objects from a MobileNumberResetApi provider. The
 * provider is held unread, and each get call resolves it and returns a new data source from
 * newInstance.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.MobileNumberResetApi;

import javax.inject.Provider;

public final class MobileNumberResetRemoteDataSource_Factory implements Factory<MobileNumberResetRemoteDataSource> {
  private final Provider<MobileNumberResetApi> mobileNumberResetApiProvider;

  public MobileNumberResetRemoteDataSource_Factory(
      Provider<MobileNumberResetApi> mobileNumberResetApiProvider) {
    this.mobileNumberResetApiProvider = mobileNumberResetApiProvider;
  }

  @Override
  public MobileNumberResetRemoteDataSource get() {
    return newInstance(mobileNumberResetApiProvider.get());
  }

  /**
   * Static alternative to the constructor; the resulting factory behaves the same, reading the
   * provider only in get.
   */
  public static MobileNumberResetRemoteDataSource_Factory create(
      Provider<MobileNumberResetApi> mobileNumberResetApiProvider) {
    return new MobileNumberResetRemoteDataSource_Factory(mobileNumberResetApiProvider);
  }

  public static MobileNumberResetRemoteDataSource newInstance(
      MobileNumberResetApi mobileNumberResetApi) {
    return new MobileNumberResetRemoteDataSource(mobileNumberResetApi);
  }
}
