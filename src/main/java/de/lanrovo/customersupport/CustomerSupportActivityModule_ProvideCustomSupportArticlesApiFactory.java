/*
 * Supplies the CustomerSupportApi binding. get() draws an OkHttpClient, a Retrofit.Builder and an
 * EnvironmentRepository from their providers and passes them, with the module, to the static
 * provide method. That method delegates to the module's provideCustomSupportArticlesApi. The
 * module instance is held for the factory's whole life, while the three dependencies are fetched
 * again on each get().
 */
package de.lanrovo.customersupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.domain.environment.EnvironmentRepository;
import de.lanrovo.customersupport.api.CustomerSupportApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CustomerSupportActivityModule_ProvideCustomSupportArticlesApiFactory implements Factory<CustomerSupportApi> {
  private final CustomerSupportActivityModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  public CustomerSupportActivityModule_ProvideCustomSupportArticlesApiFactory(
      CustomerSupportActivityModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
  }

  @Override
  public CustomerSupportApi get() {
    // Arguments are resolved in the order client, builder, environment repository. A provider that
    // throws stops the call before the module method runs.
    return provideCustomSupportArticlesApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get(), environmentRepositoryProvider.get());
  }

  public static CustomerSupportActivityModule_ProvideCustomSupportArticlesApiFactory create(
      CustomerSupportActivityModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider) {
    return new CustomerSupportActivityModule_ProvideCustomSupportArticlesApiFactory(module, okHttpClientProvider, retrofitBuilderProvider, environmentRepositoryProvider);
  }

  public static CustomerSupportApi provideCustomSupportArticlesApi(
      CustomerSupportActivityModule instance, OkHttpClient okHttpClient,
      Retrofit.Builder retrofitBuilder, EnvironmentRepository environmentRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null API is never handed to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomSupportArticlesApi(okHttpClient, retrofitBuilder, environmentRepository));
  }
}
