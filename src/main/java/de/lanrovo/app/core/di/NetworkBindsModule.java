/*
 * Binds six okhttp3 Interceptor classes and three EndpointManager classes, each under its own
 * @Named string, because Dagger cannot otherwise tell apart bindings of the same type. Consumers
 * must ask with exactly the same string; a mismatch shows up as a missing binding at compile time.
 * None of these methods carries a scope, so whether an instance is shared depends on each class.
 */
package de.lanrovo.app.core.di;

import dagger.Binds;
import dagger.Module;
import de.lanrovo.data.interceptors.RefreshInterceptor;
import de.lanrovo.data.managers.EndpointManager;
import de.lanrovo.remote.interceptors.AcceptedLanguagesInterceptor;
import de.lanrovo.remote.interceptors.DeviceIdInterceptor;
import de.lanrovo.remote.interceptors.DeviceInfoInterceptor;
import de.lanrovo.remote.interceptors.SignatureInterceptor;
import de.lanrovo.remote.interceptors.UserAgentInterceptor;
import de.lanrovo.remote.managers.AssetsEndpointManager;
import de.lanrovo.remote.managers.HttpEndpointManager;
import de.lanrovo.remote.managers.WebsocketEndpointManager;

import javax.inject.Named;

import okhttp3.Interceptor;

/**
 * The interceptors and endpoint managers that DataModule, RemoteApiModule and MobileServerModule take by name: each
 * name is bound to its class, which Dagger builds through its @Inject constructor.
 */
@Module
public abstract class NetworkBindsModule {

    /**
     * These names are only lookup keys; the order in which an OkHttp client runs its interceptors
     * is set where they are added to the client, not here.
     */
    @Binds
    @Named("signatureInterceptor")
    abstract Interceptor bindSignatureInterceptor(SignatureInterceptor interceptor);

    @Binds
    @Named("refreshInterceptor")
    abstract Interceptor bindRefreshInterceptor(RefreshInterceptor interceptor);

    @Binds
    @Named("deviceIdInterceptor")
    abstract Interceptor bindDeviceIdInterceptor(DeviceIdInterceptor interceptor);

    @Binds
    @Named("deviceInfoInterceptor")
    abstract Interceptor bindDeviceInfoInterceptor(DeviceInfoInterceptor interceptor);

    @Binds
    @Named("acceptedLanguagesInterceptor")
    abstract Interceptor bindAcceptedLanguagesInterceptor(AcceptedLanguagesInterceptor interceptor);

    @Binds
    @Named("userAgentInterceptor")
    abstract Interceptor bindUserAgentInterceptor(UserAgentInterceptor interceptor);

    /**
     * The HTTP, websocket and assets managers share the EndpointManager type, so an unqualified
     * EndpointManager request matches none of them.
     */
    @Binds
    @Named("httpEndpointManager")
    abstract EndpointManager bindHttpEndpointManager(HttpEndpointManager endpointManager);

    @Binds
    @Named("websocketEndpointManager")
    abstract EndpointManager bindWebsocketEndpointManager(WebsocketEndpointManager endpointManager);

    @Binds
    @Named("assetsEndpointManager")
    abstract EndpointManager bindAssetsEndpointManager(AssetsEndpointManager endpointManager);
}
