/*
 * Builds a Retrofit builder through RemoteApiModule.provideRxRetrofitWaitinglistBuilder, feeding
 * it a Gson, a PayloadConverter and an EndpointManager. Construction only records the module and
 * the three providers. The providers are resolved lazily in get and then passed to the static
 * helper, which can also be used directly with already resolved values.
 */
package de.lanrovo.remote.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.data.converters.PayloadConverter;
import de.lanrovo.data.managers.EndpointManager;

import javax.inject.Provider;

import retrofit2.Retrofit.Builder;

public final class RemoteApiModule_ProvideRxRetrofitWaitinglistBuilderFactory implements Factory<Builder> {
  private final RemoteApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<PayloadConverter> payloadConverterProvider;

  private final Provider<EndpointManager> endpointManagerProvider;

  public RemoteApiModule_ProvideRxRetrofitWaitinglistBuilderFactory(RemoteApiModule module,
      Provider<Gson> gsonProvider, Provider<PayloadConverter> payloadConverterProvider,
      Provider<EndpointManager> endpointManagerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.payloadConverterProvider = payloadConverterProvider;
    this.endpointManagerProvider = endpointManagerProvider;
  }

  @Override
  public Builder get() {
    // Provider order per call is Gson, then PayloadConverter, then EndpointManager; nothing is
    // remembered here, so repeated calls each consult the module anew.
    return provideRxRetrofitWaitinglistBuilder(module, gsonProvider.get(), payloadConverterProvider.get(), endpointManagerProvider.get());
  }

  public static RemoteApiModule_ProvideRxRetrofitWaitinglistBuilderFactory create(
      RemoteApiModule module, Provider<Gson> gsonProvider,
      Provider<PayloadConverter> payloadConverterProvider,
      Provider<EndpointManager> endpointManagerProvider) {
    return new RemoteApiModule_ProvideRxRetrofitWaitinglistBuilderFactory(module, gsonProvider, payloadConverterProvider, endpointManagerProvider);
  }

  public static Builder provideRxRetrofitWaitinglistBuilder(RemoteApiModule instance, Gson gson,
      PayloadConverter payloadConverter, EndpointManager endpointManager) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so the
    // builder handed back is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideRxRetrofitWaitinglistBuilder(gson, payloadConverter, endpointManager));
  }
}
