/*
 * A Dagger factory that creates BrowseApi. It keeps providers for the OkHttp client and the
 * Retrofit builder, and on each get it resolves both and passes them to the companion's
 * provideBrowseApi.
 */
package de.lanrovo.browse.publicapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.browse.impl.data.BrowseApi;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's factory of BrowseNavigationModule.provideBrowseApi, in the form of the generated ones.
 */
public final class BrowseNavigationModule_Companion_ProvideBrowseApiFactory implements Factory<BrowseApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public BrowseNavigationModule_Companion_ProvideBrowseApiFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public BrowseApi get() {
    // Both providers are resolved on every call, so each call builds its API from whatever they
    // return then.
    return provideBrowseApi(okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static BrowseNavigationModule_Companion_ProvideBrowseApiFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new BrowseNavigationModule_Companion_ProvideBrowseApiFactory(okHttpClientProvider, retrofitBuilderProvider);
  }

  public static BrowseApi provideBrowseApi(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // Throws a NullPointerException if the provider method returns null.
    return Preconditions.checkNotNullFromProvides(BrowseNavigationModule.Companion.provideBrowseApi(okHttpClient, retrofitBuilder));
  }
}
