/*
 * Supplies a Retrofit builder assembled by RemoteApiModule.provideRxRetrofitBuilder from a Gson, a
 * PayloadConverter and an EndpointManager. The module and the three providers are captured up
 * front; get resolves them and routes through the static helper. Api factories that depend on a
 * builder provider may receive it from here, depending on how the graph binds them.
 */
package de.lanrovo.remote.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.data.converters.PayloadConverter;
import de.lanrovo.data.managers.EndpointManager;

import javax.inject.Provider;

import retrofit2.Retrofit.Builder;

public final class RemoteApiModule_ProvideRxRetrofitBuilderFactory implements Factory<Builder> {
  private final RemoteApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<PayloadConverter> payloadConverterProvider;

  private final Provider<EndpointManager> endpointManagerProvider;

  public RemoteApiModule_ProvideRxRetrofitBuilderFactory(RemoteApiModule module,
      Provider<Gson> gsonProvider, Provider<PayloadConverter> payloadConverterProvider,
      Provider<EndpointManager> endpointManagerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.payloadConverterProvider = payloadConverterProvider;
    this.endpointManagerProvider = endpointManagerProvider;
  }

  @Override
  public Builder get() {
    // Each call asks all three providers again, Gson first, then PayloadConverter, then
    // EndpointManager. The factory holds no result between calls.
    return provideRxRetrofitBuilder(module, gsonProvider.get(), payloadConverterProvider.get(), endpointManagerProvider.get());
  }

  public static RemoteApiModule_ProvideRxRetrofitBuilderFactory create(RemoteApiModule module,
      Provider<Gson> gsonProvider, Provider<PayloadConverter> payloadConverterProvider,
      Provider<EndpointManager> endpointManagerProvider) {
    return new RemoteApiModule_ProvideRxRetrofitBuilderFactory(module, gsonProvider, payloadConverterProvider, endpointManagerProvider);
  }

  public static Builder provideRxRetrofitBuilder(RemoteApiModule instance, Gson gson,
      PayloadConverter payloadConverter, EndpointManager endpointManager) {
    // Guards the module result: a null builder triggers NullPointerException instead of being
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideRxRetrofitBuilder(gson, payloadConverter, endpointManager));
  }
}
