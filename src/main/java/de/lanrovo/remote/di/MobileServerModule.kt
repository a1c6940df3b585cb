/*
 * Builds the singleton MobileServerClient for Dagger from named bindings: the endpoint URL from
 * the websocket EndpointManager, a connection message holding the Gson JSON of the
 * ConnectionInfoTopic, and a fixed protocol version. Because the client is scoped as a singleton,
 * its URL and connection message are resolved only once, when it is first created.
 */
package de.lanrovo.remote.di

import com.google.gson.Gson
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.retry.ExponentialBackoffStrategy
import de.lanrovo.data.managers.EndpointManager
import de.lanrovo.data.models.topic.ConnectionInfoTopic
import de.lanrovo.data.repositories.ConnectionInfoRepository
import de.lanrovo.mobileserver.MobileServerClient
import de.lanrovo.mobileserver.MobileServerFactory
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import dagger.Provides
import dagger.Module

@Module
class MobileServerModule {
    @Provides
    @Singleton
    fun providesWebsocketClient(
        @Named("websocketEndpointUrl") endpointUrl: String,
        okHttpClientBuilder: OkHttpClient.Builder,
        @Named("mobileServerConnectionMessage") connectionMessage: String,
        @Named("mobileServerProtocolVersion") protocolVersion: Int,
        lifecycle: Lifecycle
    ): MobileServerClient {
        return MobileServerFactory.create(
            endpointUrl,
            okHttpClientBuilder,
            connectionMessage,
            protocolVersion,
            ExponentialBackoffStrategy(100L, 5000L),
            lifecycle
        )
    }

    /**
     * Unscoped, so each injection reads connectionInfo from the repository again.
     */
    @Provides
    fun providesConnectionInfo(
        connectionInfoRepository: ConnectionInfoRepository
    ): ConnectionInfoTopic = connectionInfoRepository.connectionInfo

    @Provides
    @Named("websocketEndpointUrl")
    fun providesWebsocketEndpointUrl(@Named("websocketEndpointManager") endpointManager: EndpointManager): String = endpointManager.endpointUrl

    @Provides
    @Named("mobileServerConnectionMessage")
    fun provideConnectionMessage(gson: Gson, connectionInfoTopic: ConnectionInfoTopic): String = gson.toJson(connectionInfoTopic)

    @Provides
    @Named("mobileServerProtocolVersion")
    fun provideMobileServerProtocolVersion(): Int = 21
}
