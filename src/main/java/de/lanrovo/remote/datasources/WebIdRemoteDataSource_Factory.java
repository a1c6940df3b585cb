/*
 * Supplies WebIdRemoteDataSource objects to Dagger from two providers, the registration API and
 * the WebID API. get() resolves both, and newInstance passes them to the constructor in that
 * order.
 */
package de.lanrovo.remote.datasources;

import dagger.internal.Factory;

import de.lanrovo.remote.apis.RegistrationApi;
import de.lanrovo.remote.apis.WebIdApi;

import javax.inject.Provider;

public final class WebIdRemoteDataSource_Factory implements Factory<WebIdRemoteDataSource> {
  private final Provider<RegistrationApi> registrationApiProvider;

  private final Provider<WebIdApi> webIdApiProvider;

  public WebIdRemoteDataSource_Factory(Provider<RegistrationApi> registrationApiProvider,
      Provider<WebIdApi> webIdApiProvider) {
    this.registrationApiProvider = registrationApiProvider;
    this.webIdApiProvider = webIdApiProvider;
  }

  @Override
  public WebIdRemoteDataSource get() {
    // Arguments are evaluated left to right, so the registration API provider is asked before the
    // WebID API provider. If the first throws, the second is never requested.
    return newInstance(registrationApiProvider.get(), webIdApiProvider.get());
  }

  public static WebIdRemoteDataSource_Factory create(
      Provider<RegistrationApi> registrationApiProvider, Provider<WebIdApi> webIdApiProvider) {
    return new WebIdRemoteDataSource_Factory(registrationApiProvider, webIdApiProvider);
  }

  public static WebIdRemoteDataSource newInstance(RegistrationApi registrationApi,
      WebIdApi webIdApi) {
    return new WebIdRemoteDataSource(registrationApi, webIdApi);
  }
}
