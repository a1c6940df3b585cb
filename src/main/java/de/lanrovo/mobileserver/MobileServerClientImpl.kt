/*
 * Wraps a Scarlet websocket service in a client that runs a connect handshake, tracks whether the
 * link is usable, measures latency and multiplexes subscriptions. The init block wires every
 * stream at construction. Connection state drives the handshake, whose result feeds
 * isActiveSubject. Text and byte frames are parsed into messageSubject. Disconnect events force
 * the client inactive, and isActiveSubject in turn starts or stops echo pings that feed
 * connectionQualitySubject. sendConnect, measureEchoSingle and requestSubscription each listen on
 * messageSubject before sending, and match replies by message kind, timestamp or subscription id.
 */
package de.lanrovo.mobileserver

import com.tinder.scarlet.State
import com.tinder.scarlet.WebSocket
import de.lanrovo.mobileserver.models.ConnectionQuality
import de.lanrovo.mobileserver.models.MobileServerResponse
import de.lanrovo.mobileserver.models.SubscriptionUpdateType
import de.lanrovo.mobileserver.models.WebsocketMessage
import de.lanrovo.mobileserver.models.transform
import de.lanrovo.mobileserver.util.diffMatchPatchLite
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.slf4j.LoggerFactory

/**
 * Construction alone subscribes to the service, and reconnectLifecycle is only asked to reconnect
 * after a handshake fails.
 */
class MobileServerClientImpl(
    private val connectionMessage: String,
    private val protocolVersion: Int,
    private val service: MobileServerService,
    reconnectLifecycle: ReconnectLifecycle,
    internal val scheduler: Scheduler
) : MobileServerClient {

    private val logger = LoggerFactory.getLogger(MobileServerClientImpl::class.java.simpleName);
    /**
     * Raised when the server answers Failed; the handshake chain turns it into
     * ConnectionResult.Failure, so it never reaches outside callers.
     */
    private class HandshakeConnectionError : Throwable()
    enum class ConnectionResult { Success, Failure }

    /**
     * The first incrementAndGet yields 1, and being atomic, concurrent requestSubscription calls
     * get distinct ids.
     */
    internal val currentSubscriptionId = AtomicInteger()
    /**
     * A PublishSubject replays nothing, so each listener must subscribe before its request is sent
     * or it can miss the reply.
     */
    internal val messageSubject = PublishSubject.create<MobileServerResponse>()
    /**
     * Replays the latest quality to new subscribers and stays empty until the first measurement or
     * Lost.
     */
    private val connectionQualitySubject = BehaviorSubject.create<ConnectionQuality>()
    /**
     * Starts false, so isConnectedObservable emits false at once to a new subscriber.
     */
    private val isActiveSubject = BehaviorSubject.createDefault(false)
    private val disposables = CompositeDisposable()

    init {
        // Scarlet hands on the socket's opening before its own state is Connected and drops what
        // is sent until then, so the handshake waits for that state. The other states map to
        // false, and distinctUntilChanged collapses them, so one drop triggers one reconnect.
        // switchMapSingle drops a pending handshake if the socket closes mid-way.
        service.observeState()
            .map { it is State.Connected }
            .distinctUntilChanged()
            .switchMapSingle { isOpened ->
                if (isOpened) {
                    // Both a Failed reply and the 5-second timeout become Failure, so the outer
                    // stream keeps running instead of erroring.
                    sendConnect().toSingleDefault(ConnectionResult.Success).onErrorReturnItem(ConnectionResult.Failure)
                } else {
                    // No result while disconnected; waits for the next connection state
                    Single.never()
                }
            }
            .map { it == ConnectionResult.Success }
            .subscribeBy(
                onError = { logError("Error with connection stream", it) },
                onNext = {
                    if (!it) {
                        // Reconnects only after a failed handshake; a plain socket close just
                        // waits for Scarlet's next Connected state.
                        reconnectLifecycle.reconnect()
                    }
                    isActiveSubject.onNext(it)
                }
            )
            .addTo(disposables)

        service.observeText()
            .map { MobileServerResponse.parse(it) }
            .subscribeBy(
                onError = { logError("Error handling message", it) },
                onNext = { messageSubject.onNext(it) }
            )
            .addTo(disposables)

        // Byte frames are decoded as UTF-8 and go through the same parser and subject as text
        // frames.
        service.observeBytes()
            .map { MobileServerResponse.parse(it.toString(Charsets.UTF_8)) }
            .subscribeBy(
                onError = { logError("Error handling byte message", it) },
                onNext = { messageSubject.onNext(it) }
            )
            .addTo(disposables)


        // Runs apart from the handshake chain so every disconnect event marks the client inactive,
        // even ones distinctUntilChanged suppresses there.
        service
            .observeWebSocketEvent()
            .filter { isDisconnectEvent(it) }
            .subscribeBy(
                onError = { logError("error handling event", it) },
                onNext = { handleDisconnect() }
            )
            .addTo(disposables)

        isActiveSubject
            .switchMap {
                if (it) {
                    // Pings immediately, then every 5 seconds. switchMapSingle drops a pending
                    // echo when the next tick arrives, but its 4-second timeout normally ends it
                    // first. When activity turns false, switchMap disposes this interval.
                    Observable.interval(0, 5_000L, TimeUnit.MILLISECONDS, scheduler)
                        .switchMapSingle { measureEchoSingle() }
                } else {
                    Observable.just(ConnectionQuality.Lost)
                }
            }
            .subscribeBy(
                onError = { logError("Error measuring latency: ", it) },
                onNext = { connectionQualitySubject.onNext(it) }
            )
            .addTo(disposables)

        setupLogs()
    }

    private fun setupLogs() {
        service.observeWebSocketEvent()
            .subscribe {
                when (it) {
                    // Received-message events are skipped so each payload isn't logged twice.
                    !is WebSocket.Event.OnMessageReceived -> logger.debug("scarlet event: $it")
                    else -> {}
                }
            }.addTo(disposables)
        connectionQualitySubject
            .subscribe {
                logger.info("Connection quality: $it")
            }.addTo(disposables)
    }

    /**
     * distinctUntilChanged is needed because both the handshake chain and handleDisconnect push
     * into isActiveSubject and can repeat false.
     */
    override fun isConnectedObservable(): io.reactivex.rxjava3.core.Observable<Boolean> = isActiveSubject
        .distinctUntilChanged().toV3Observable()

    override fun getConnectionQualityObservable(): io.reactivex.rxjava3.core.Observable<ConnectionQuality> =
        connectionQualitySubject.toV3Observable()

    private fun isDisconnectEvent(event: WebSocket.Event): Boolean {
        return event is WebSocket.Event.OnConnectionClosed || event is WebSocket.Event.OnConnectionFailed
    }

    internal fun logError(message: String, throwable: Throwable?) {
        logger.error(message, throwable)
    }

    private fun handleDisconnect() {
        isActiveSubject.onNext(false)
    }

    private fun sendConnect(): Completable {
        // The listener is attached before the Connect message goes out. The cancellable removes it
        // on completion, error or timeout, and the 5-second timeout is scheduled on the injected
        // scheduler.
        return Completable.create { emitter ->
            val disposable = messageSubject.subscribe {
                when (it) {
                    is MobileServerResponse.Connected -> {
                        emitter.onComplete()
                    }
                    is MobileServerResponse.Failed -> {
                        emitter.onError(HandshakeConnectionError())
                    }
                    else -> {}
                }
            }
            emitter.setCancellable {
                disposable.dispose()
            }

            logger.debug("--- Connect payload send via websocket: ${connectionMessage}")
            sendMessage(WebsocketMessage.Connect(protocolVersion, connectionMessage))
        }.timeout(5, TimeUnit.SECONDS, scheduler)
    }

    internal fun measureEchoSingle(): Single<ConnectionQuality> {
        return Single.create { emitter ->
            val start = System.currentTimeMillis()
            // The send time doubles as the correlation key, so only an Echo carrying the same
            // string counts. For example, a ping sent at 1000 ms and answered at 1120 ms gives
            // ConnectionQuality.from(120).
            val message = WebsocketMessage.Echo(start.toString())
            val disposable = messageSubject
                .ofType(MobileServerResponse.Echo::class.java)
                .filter { it.message == message.time }
                .map {
                    ConnectionQuality.from(System.currentTimeMillis() - start)
                }
                .timeout(4, TimeUnit.SECONDS, scheduler)
                .onErrorReturnItem(ConnectionQuality.Lost)
                .subscribeBy { emitter.onSuccess(it) }

            emitter.setCancellable { disposable.dispose() }
            sendMessage(message)
        }
    }

    override fun requestSubscription(payload: String): io.reactivex.rxjava3.core.Observable<String> {
        return io.reactivex.rxjava3.core.Observable.create<String> { emitter ->
            val subId = currentSubscriptionId.incrementAndGet()

            // Set once the server sends Complete or Error, so disposing afterwards skips the
            // UnSubscription because the server has already ended that subscription.
            var hasTerminated = false
            val disposable = messageSubject
                .ofType(MobileServerResponse.Update::class.java)
                .filter { it.update.id == subId }
                .dematerializeResponse()
                .doOnTerminate { hasTerminated = true }
                .subscribeBy(
                    onError = { emitter.onError(it) },
                    onComplete = { emitter.onComplete() },
                    onNext = { emitter.onNext(it) }
                )

            emitter.setCancellable {
                if (!hasTerminated) {
                    disposable.dispose()
                    sendMessage(WebsocketMessage.UnSubscription(subId))
                }
            }

            // Sent only after the filtered listener exists, so the first Answer cannot be lost.
            sendMessage(WebsocketMessage.Subscription(subId, payload))
        }
    }

    internal fun sendMessage(message: WebsocketMessage) {
        val payload = message.transform()
        logger.debug("--- Message send via websocket: $payload")
        service.sendMessage(payload)
    }

    /**
     * Rebuilds the full text of one subscription. An Answer replaces the stored payload and a
     * Delta is patched onto it with diffMatchPatchLite. For example, Answer "abc" is emitted as
     * is, and the next Delta is applied to "abc"; its result becomes the base for the following
     * Delta.
     */
    internal fun Observable<MobileServerResponse.Update>.dematerializeResponse() =
        Observable.create<String> { emitter ->

            var currentPayload: String? = null
            val disposable = subscribeBy(
                onError = { emitter.onError(it) },
                onComplete = { emitter.onComplete() },
                onNext = {
                    val update = it.update
                    when (update.type) {
                        SubscriptionUpdateType.Answer -> {
                            if (update.payload == null) {
                                // A null payload ends the subscription with an error instead of
                                // emitting null.
                                emitter.onError(MobileServerClientException("Answer payload cannot be null"))
                            } else {
                                currentPayload = update.payload
                                emitter.onNext(update.payload)
                            }
                        }
                        SubscriptionUpdateType.Delta -> {
                            if (update.payload == null) {
                                emitter.onError(MobileServerClientException("Delta payload cannot be null"))
                            } else {
                                try {
                                    // A Delta that arrives before any Answer hits a null base; the
                                    // !! throws, and the catch below turns that into a stream
                                    // error.
                                    currentPayload = currentPayload!!.diffMatchPatchLite(
                                        update.payload
                                    )
                                    emitter.onNext(currentPayload!!)
                                } catch (e: Exception) {
                                    logError("Error parsing payload", e)
                                    emitter.onError(MobileServerClientException("Unable to apply delta $e"))
                                }

                            }
                        }
                        // An Error update ends the stream with its payload as the message, or
                        // "Unknown Error" when the payload is missing.
                        SubscriptionUpdateType.Error -> {
                            emitter.onError(
                                MobileServerClientError(
                                    update.payload ?: "Unknown Error"
                                )
                            )
                        }
                        SubscriptionUpdateType.Complete -> emitter.onComplete()
                    }
                }
            )

            emitter.setCancellable {
                disposable.dispose()
            }

        }

    /**
     * Internals use RxJava 2 types while the public interface exposes RxJava 3, so outgoing
     * observables pass through this bridge.
     */
    private fun <T> Observable<T>.toV3Observable() =
        RxJavaBridge.toV3Observable(this)

    class MobileServerClientException(message: String) : Exception(message)
    class MobileServerClientError(payload: String) : Exception(payload)
}
