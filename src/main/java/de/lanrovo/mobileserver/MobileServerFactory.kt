/*
 * Builds a MobileServerClient on top of a Scarlet WebSocket service. create makes an OkHttp client
 * with a ping interval, then creates one ReconnectLifecycle. That same instance goes into the
 * Scarlet lifecycle and into the client, so the client can force a reconnect on the very
 * connection it uses.
 */
package de.lanrovo.mobileserver

import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.tinder.scarlet.retry.BackoffStrategy
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

object MobileServerFactory {

    fun create(
        endpoint: String,
        okHttpClientBuilder: OkHttpClient.Builder,
        connectionMessage: String,
        protocolId: Int,
        backoffStrategy: BackoffStrategy,
        lifecycle: Lifecycle
    ): MobileServerClient {
        val okHttpClient = okHttpClientBuilder.createOkHttpClient()
        val reconnectLifecycle = createReconnectLifecycle()

        val service = createMobileServerService(
            okHttpClient,
            endpoint,
            lifecycle,
            reconnectLifecycle,
            backoffStrategy
        )

        return MobileServerClientImpl(
            connectionMessage,
            protocolId,
            service,
            reconnectLifecycle,
            Schedulers.computation()
        )
    }

    private fun OkHttpClient.Builder.createOkHttpClient(): OkHttpClient {
        // The five-second ping keeps the socket alive and lets OkHttp notice a dead connection. It
        // replaces any ping interval already set on the builder passed in.
        return pingInterval(5, TimeUnit.SECONDS).build()
    }

    private fun createMobileServerService(
        okHttpClient: OkHttpClient,
        url: String,
        lifecycle: Lifecycle,
        reconnect: ReconnectLifecycle,
        backoffStrategy: BackoffStrategy
    ): MobileServerService {
        return Scarlet.Builder().apply {
            webSocketFactory(okHttpClient.newWebSocketFactory(url))
            // The socket is open only while both the caller's lifecycle and the reconnect
            // lifecycle are started, so stopping either one closes it.
            lifecycle(lifecycle.combineWith(reconnect))
            addStreamAdapterFactory(RxJava2StreamAdapterFactory())
            backoffStrategy(backoffStrategy)
        }.build().create(MobileServerService::class.java)
    }

    private fun createReconnectLifecycle(): ReconnectLifecycle {
        return ReconnectLifecycle(LifecycleRegistry())
    }
}
