/*
 * Supplies the OkHttpClient.Builder that the client factories in this package take as their base,
 * by handing a list of debug interceptors, four single interceptors and a CertificatePinner to
 * DataModule.provideOkHttpBuilder. Providers are stored at construction and queried only in get(),
 * once each per call, so every call produces a new module invocation. The static
 * provideOkHttpBuilder accepts ready instances instead of providers. A null builder from the
 * module is rejected with an exception.
 */
package de.lanrovo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final DataModule module;

  /**
   * A whole list arrives through one provider, so its contents are decided by that binding, not by
   * this class.
   */
  private final Provider<List<Interceptor>> debugInterceptorsProvider;

  /**
   * This and the next three fields share the type Provider<Interceptor>, so only their position in
   * the constructor tells them apart.
   */
  private final Provider<Interceptor> deviceIdInterceptorProvider;

  private final Provider<Interceptor> deviceInfoInterceptorProvider;

  private final Provider<Interceptor> acceptedLanguagesInterceptorProvider;

  private final Provider<Interceptor> userAgentInterceptorProvider;

  private final Provider<CertificatePinner> certificatePinnerProvider;

  /**
   * Four parameters share the type Provider<Interceptor>; passing them in a different order still
   * compiles but hands each interceptor to the wrong module parameter.
   */
  public DataModule_ProvideOkHttpBuilderFactory(DataModule module,
      Provider<List<Interceptor>> debugInterceptorsProvider,
      Provider<Interceptor> deviceIdInterceptorProvider,
      Provider<Interceptor> deviceInfoInterceptorProvider,
      Provider<Interceptor> acceptedLanguagesInterceptorProvider,
      Provider<Interceptor> userAgentInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    this.module = module;
    this.debugInterceptorsProvider = debugInterceptorsProvider;
    this.deviceIdInterceptorProvider = deviceIdInterceptorProvider;
    this.deviceInfoInterceptorProvider = deviceInfoInterceptorProvider;
    this.acceptedLanguagesInterceptorProvider = acceptedLanguagesInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Arguments are evaluated left to right: debug list, device id, device info, accepted
    // languages, user agent, then certificate pinner; a throwing provider stops the ones after it.
    return provideOkHttpBuilder(module, debugInterceptorsProvider.get(), deviceIdInterceptorProvider.get(), deviceInfoInterceptorProvider.get(), acceptedLanguagesInterceptorProvider.get(), userAgentInterceptorProvider.get(), certificatePinnerProvider.get());
  }

  public static DataModule_ProvideOkHttpBuilderFactory create(DataModule module,
      Provider<List<Interceptor>> debugInterceptorsProvider,
      Provider<Interceptor> deviceIdInterceptorProvider,
      Provider<Interceptor> deviceInfoInterceptorProvider,
      Provider<Interceptor> acceptedLanguagesInterceptorProvider,
      Provider<Interceptor> userAgentInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    // Must keep the constructor's parameter order exactly, since the same-typed interceptor
    // providers would be silently swapped otherwise.
    return new DataModule_ProvideOkHttpBuilderFactory(module, debugInterceptorsProvider, deviceIdInterceptorProvider, deviceInfoInterceptorProvider, acceptedLanguagesInterceptorProvider, userAgentInterceptorProvider, certificatePinnerProvider);
  }

  public static OkHttpClient.Builder provideOkHttpBuilder(DataModule instance,
      List<Interceptor> debugInterceptors, Interceptor deviceIdInterceptor,
      Interceptor deivceInfoInterceptor, Interceptor acceptedLanguagesInterceptor,
      Interceptor userAgentInterceptor, CertificatePinner certificatePinner) {
    // A null builder from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpBuilder(debugInterceptors, deviceIdInterceptor, deivceInfoInterceptor, acceptedLanguagesInterceptor, userAgentInterceptor, certificatePinner));
  }
}
