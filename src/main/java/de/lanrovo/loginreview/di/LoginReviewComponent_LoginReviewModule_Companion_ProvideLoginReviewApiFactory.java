/*
 * A Dagger Factory that supplies LoginReviewApi. It holds providers for the client and the
 * Retrofit builder, and each get() asks both for a value and passes them to the static method.
 * That method calls the module's companion function and checks that the result is not null.
 */
package de.lanrovo.loginreview.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.loginreview.data.LoginReviewApi;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's factory of LoginReviewComponent.LoginReviewModule.provideLoginReviewApi, in the form of the generated ones beside it.
 */
public final class LoginReviewComponent_LoginReviewModule_Companion_ProvideLoginReviewApiFactory implements Factory<LoginReviewApi> {
  /**
   * Read at each get(), not at construction, so the factory takes whatever its providers return at
   * that time.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public LoginReviewComponent_LoginReviewModule_Companion_ProvideLoginReviewApiFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public LoginReviewApi get() {
    return provideLoginReviewApi(okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  /**
   * Same as calling the constructor; this is the static entry point the component uses.
   */
  public static LoginReviewComponent_LoginReviewModule_Companion_ProvideLoginReviewApiFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new LoginReviewComponent_LoginReviewModule_Companion_ProvideLoginReviewApiFactory(okHttpClientProvider, retrofitBuilderProvider);
  }

  public static LoginReviewApi provideLoginReviewApi(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(LoginReviewComponent.LoginReviewModule.Companion.provideLoginReviewApi(okHttpClient, retrofitBuilder));
  }
}
