/*
 * Produces the websocket endpoint URL string for Dagger by handing an EndpointManager to
 * MobileServerModule.providesWebsocketEndpointUrl. The manager is fetched from its provider on
 * each get() call, so this factory recomputes the URL each time rather than caching it.
 */
package de.lanrovo.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.data.managers.EndpointManager;

import javax.inject.Provider;

public final class MobileServerModule_ProvidesWebsocketEndpointUrlFactory implements Factory<String> {
  private final MobileServerModule module;

  private final Provider<EndpointManager> endpointManagerProvider;

  public MobileServerModule_ProvidesWebsocketEndpointUrlFactory(MobileServerModule module,
      Provider<EndpointManager> endpointManagerProvider) {
    this.module = module;
    this.endpointManagerProvider = endpointManagerProvider;
  }

  @Override
  public String get() {
    return providesWebsocketEndpointUrl(module, endpointManagerProvider.get());
  }

  public static MobileServerModule_ProvidesWebsocketEndpointUrlFactory create(
      MobileServerModule module, Provider<EndpointManager> endpointManagerProvider) {
    return new MobileServerModule_ProvidesWebsocketEndpointUrlFactory(module, endpointManagerProvider);
  }

  public static String providesWebsocketEndpointUrl(MobileServerModule instance,
      EndpointManager endpointManager) {
    // The module method's result must be non-null. Otherwise checkNotNullFromProvides throws a
    // NullPointerException before the URL can reach the websocket client factory.
    return Preconditions.checkNotNullFromProvides(instance.providesWebsocketEndpointUrl(endpointManager));
  }
}
