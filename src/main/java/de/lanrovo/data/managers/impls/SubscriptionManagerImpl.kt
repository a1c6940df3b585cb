/*
 * Turns topics into streams of string messages from the mobile server, with per-topic sharing and
 * optional caching. oneShot builds a payload, adding the session token for privileged topics. It
 * then waits until the client reports a connection and requests the subscription.
 * createSubscription repeats that request while the client is connected and the app is logged in,
 * and retries it every five seconds. It shares one upstream per topic hash through a concurrent
 * map. Responses can be written to and served from ResponseMessageCache, which is cleared whenever
 * the app state turns to LoggedOut.
 */
package de.lanrovo.data.managers.impls

import android.annotation.SuppressLint
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.core.network.CachingOptions
import de.lanrovo.common.core.network.PrivilegedTopic
import de.lanrovo.common.core.network.Topic
import de.lanrovo.common.feature.domain.auth.SessionTokenRepository
import de.lanrovo.common.tooling.rx.RetryWithDelay
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.common.tooling.rx.subscribeInto
import de.lanrovo.data.converters.PayloadConverter
import de.lanrovo.data.managers.AppStateManager
import de.lanrovo.data.managers.ResponseMessageCache
import de.lanrovo.data.managers.SubscriptionManager
import de.lanrovo.mobileserver.MobileServerClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
@SuppressLint("CheckResult")
class SubscriptionManagerImpl @Inject constructor(
    private val payloadConverter: PayloadConverter,
    private val mobileServerClient: MobileServerClient,
    private val sessionTokenRepository: SessionTokenRepository,
    private val appStateManager: AppStateManager,
    private val responseMessageCache: ResponseMessageCache,
    private val schedulerProvider: SchedulerProvider
) : SubscriptionManager {

    /**
     * Makes logout-triggered cache clears run one at a time.
     */
    private val logoutLock = Any()

    /**
     * Maps a topic hash to its live shared upstream. An entry exists only from the upstream's
     * first subscription until it terminates or is disposed, so topics with equal hashCode values
     * share one stream.
     */
    private val multicastedObservableMap = ConcurrentHashMap<String, Observable<String>>()

    init {
        // This subscription is never disposed here, so it lasts as long as this singleton. Each
        // LoggedOut emission wipes the cached responses before a later session can read them.
        appStateManager.stateObservable().ofType(AppStateManager.State.LoggedOut::class.java)
            .subscribeBy(onError = Timber::e, onNext = { clearSubscriptionsCache() })
    }

    override fun oneShot(topic: Topic): Observable<String> {
        return Observable.create { emitter ->
            val requestSubscription = when (topic) {
                is PrivilegedTopic -> sessionTokenRepository.sessionTokenObservable.map {
                    payloadConverter.convert(
                        topic,
                        it
                    )
                }
                else -> Single.just(payloadConverter.convert(topic))
            }.flatMapObservable { payload ->
                // Scarlet drops what is sent while the socket is down (it closes when no screen has been resumed for
                // a second, and opens again a second after one is), so the request waits for the mobile server
                mobileServerClient.isConnectedObservable().filter { it }.take(1).flatMap { mobileServerClient.requestSubscription(payload) }
            }.subscribeInto(emitter)

            // Disposing the subscriber also disposes the token, connection-wait and request chain.
            emitter.setCancellable { requestSubscription.dispose() }
        }
    }

    override fun createSubscription(topic: Topic, cachingOptions: CachingOptions): Observable<String> {
        // A hashCode of -42 becomes the key "-42", which is used both for the shared-stream map
        // and as the cache key.
        val topicHash: String = topic.hashCode().toString(10)

        return Observable.create { emitter ->
            // Reuse the shared upstream while another subscriber keeps it alive
            val observable = multicastedObservableMap[topicHash]
            // This path ignores cachingOptions. The caller gets the shared live stream, and
            // replayingShare first replays the last message already seen.
            if (observable != null) {
                val subscription = observable.subscribeInto(emitter)
                emitter.setCancellable { subscription.dispose() }
                return@create
            }

            // Declared before it is assigned so the doOnSubscribe lambda can store the finished
            // shared observable. That lambda runs only on subscription, which comes after the
            // assignment.
            var requestObservable: Observable<String>? = null
            requestObservable = Observable.combineLatest(
                mobileServerClient.isConnectedObservable(),
                appStateManager.stateObservable(),
                { connected, appState ->
                    connected && appState == AppStateManager.State.LoggedIn
                }
            ).switchMap { isLoggedInAndConnected ->
                if (isLoggedInAndConnected) {
                    // Errors are retried forever, five seconds apart. switchMap disposes this
                    // attempt as soon as the connection or login state changes.
                    oneShot(topic).retryWhen(
                        RetryWithDelay(
                            numberOfRetries = RetryWithDelay.NumberOfRetries.Infinite,
                            delay = RetryWithDelay.Delay(5, TimeUnit.SECONDS),
                            scheduler = schedulerProvider.computation()
                        )
                    )
                } else {
                    // Emits nothing and never completes, so the stream stays registered and
                    // resumes once both conditions hold again.
                    Observable.never<String>()
                }
            }.doOnSubscribe {
                // Sits above replayingShare, so it runs once when the shared upstream connects,
                // not once per subscriber.
                multicastedObservableMap[topicHash] = requestObservable!!
            }.doOnTerminate {
                multicastedObservableMap.remove(topicHash)
            }.doOnDispose {
                multicastedObservableMap.remove(topicHash)
            }.replayingShare()

            var currentObservable: Observable<String> = requestObservable

            if (cachingOptions != CachingOptions.None) {
                val expiryTime = when (cachingOptions) {
                    is CachingOptions.Expiring -> cachingOptions.expiryTime
                    is CachingOptions.NonExpiring -> Long.MAX_VALUE
                    else -> throw Exception("impossible!")
                }

                // With a single option, a cached message is returned on its own and no live
                // request is made.
                val loadFromCache = when (cachingOptions) {
                    is CachingOptions.Expiring -> !cachingOptions.single
                    is CachingOptions.NonExpiring -> !cachingOptions.single
                    else -> throw Exception("impossible!")
                }

                currentObservable = currentObservable.doOnNext {
                    responseMessageCache.storeResponseMessage(
                        topicHash,
                        it,
                        expiryTime
                    )
                }

                // Read once when a subscriber arrives. With loadFromCache, a cached message is
                // emitted first and the live messages follow.
                val cachedMessage = responseMessageCache.getCachedResponseMessage(topicHash)

                if (cachedMessage != null) {
                    currentObservable = if (loadFromCache) {
                        val cacheObservable = Observable.just(cachedMessage)

                        cacheObservable.concatWith(currentObservable)
                    } else {
                        Observable.just(cachedMessage)
                    }
                }
            }

            val subscription = currentObservable.subscribeInto(emitter)

            emitter.setCancellable { subscription.dispose() }
        }
    }

    private fun clearSubscriptionsCache() = synchronized(logoutLock) {
        responseMessageCache.clearCache()
    }
}
