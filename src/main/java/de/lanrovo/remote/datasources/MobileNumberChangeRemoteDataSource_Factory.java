/*
 * Creates MobileNumberChangeRemoteDataSource objects around a MobileNumberChangeApi, keeping the
 * provider unread until get runs. Each get call resolves the API once and passes it to
 * newInstance, so callers receive a new data source every time.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.MobileNumberChangeApi;

import javax.inject.Provider;

public final class MobileNumberChangeRemoteDataSource_Factory implements Factory<MobileNumberChangeRemoteDataSource> {
  private final Provider<MobileNumberChangeApi> mobileNumberChangeApiProvider;

  public MobileNumberChangeRemoteDataSource_Factory(
      Provider<MobileNumberChangeApi> mobileNumberChangeApiProvider) {
    this.mobileNumberChangeApiProvider = mobileNumberChangeApiProvider;
  }

  @Override
  public MobileNumberChangeRemoteDataSource get() {
    return newInstance(mobileNumberChangeApiProvider.get());
  }

  public static MobileNumberChangeRemoteDataSource_Factory create(
      Provider<MobileNumberChangeApi> mobileNumberChangeApiProvider) {
    return new MobileNumberChangeRemoteDataSource_Factory(mobileNumberChangeApiProvider);
  }

  /**
   * Lets callers holding the API build the data source without going through a provider.
   */
  public static MobileNumberChangeRemoteDataSource newInstance(
      MobileNumberChangeApi mobileNumberChangeApi) {
    return new MobileNumberChangeRemoteDataSource(mobileNumberChangeApi);
  }
}
