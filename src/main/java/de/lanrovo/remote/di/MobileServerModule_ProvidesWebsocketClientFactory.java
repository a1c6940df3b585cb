/*
 * Builds the MobileServerClient for Dagger from five inputs: the websocket endpoint URL, an
 * OkHttpClient.Builder, the connection message, the protocol version and a Scarlet Lifecycle.
 * get() resolves each provider, MobileServerModule.providesWebsocketClient assembles the client,
 * and the result is checked for null before it is returned. The endpoint URL and the connection
 * message are both Provider<String> and differ only by position, so swapping them in the
 * constructor or create would still compile.
 */
package de.lanrovo.remote.di;

import com.tinder.scarlet.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.mobileserver.MobileServerClient;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MobileServerModule_ProvidesWebsocketClientFactory implements Factory<MobileServerClient> {
  private final MobileServerModule module;

  private final Provider<String> endpointUrlProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<String> connectionMessageProvider;

  /**
   * Held as a boxed Integer but passed on as an int, so a provider returning null would cause a
   * NullPointerException during unboxing in get().
   */
  private final Provider<Integer> protocolVersionProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public MobileServerModule_ProvidesWebsocketClientFactory(MobileServerModule module,
      Provider<String> endpointUrlProvider, Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<String> connectionMessageProvider, Provider<Integer> protocolVersionProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.module = module;
    this.endpointUrlProvider = endpointUrlProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.connectionMessageProvider = connectionMessageProvider;
    this.protocolVersionProvider = protocolVersionProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public MobileServerClient get() {
    // Providers are resolved left to right: endpoint URL, builder, connection message, protocol
    // version, then lifecycle. An exception from one stops the rest from being asked.
    return providesWebsocketClient(module, endpointUrlProvider.get(), okHttpClientBuilderProvider.get(), connectionMessageProvider.get(), protocolVersionProvider.get(), lifecycleProvider.get());
  }

  public static MobileServerModule_ProvidesWebsocketClientFactory create(MobileServerModule module,
      Provider<String> endpointUrlProvider, Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<String> connectionMessageProvider, Provider<Integer> protocolVersionProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new MobileServerModule_ProvidesWebsocketClientFactory(module, endpointUrlProvider, okHttpClientBuilderProvider, connectionMessageProvider, protocolVersionProvider, lifecycleProvider);
  }

  public static MobileServerClient providesWebsocketClient(MobileServerModule instance,
      String endpointUrl, OkHttpClient.Builder okHttpClientBuilder, String connectionMessage,
      int protocolVersion, Lifecycle lifecycle) {
    return Preconditions.checkNotNullFromProvides(instance.providesWebsocketClient(endpointUrl, okHttpClientBuilder, connectionMessage, protocolVersion, lifecycle));
  }
}
