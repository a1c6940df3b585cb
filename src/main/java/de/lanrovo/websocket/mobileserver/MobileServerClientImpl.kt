/*
 * Runs a websocket client over the Scarlet service: it performs a connect handshake, tracks
 * connection state, measures latency with periodic echoes and routes request responses by id. The
 * init block wires the service streams. Socket state drives the handshake, text and byte frames
 * are parsed into messageSubject, and close or failure events update connectionStateSubject.
 * connectionStateSubject in turn drives the echo loop that feeds connectionQualitySubject, and
 * both are exposed as RxJava 3 observables through the bridge. The handshake, echoes and requests
 * each subscribe to the shared messageSubject before they send, and then wait for their answer
 * there.
 */
package de.lanrovo.websocket.mobileserver

import com.tinder.scarlet.State
import com.tinder.scarlet.WebSocket
import de.lanrovo.websocket.api.mobileserver.ConnectionQuality
import de.lanrovo.websocket.api.mobileserver.MobileServerClient
import de.lanrovo.websocket.api.mobileserver.ReconnectLifecycle
import de.lanrovo.websocket.mobileserver.mapper.MessageMapper
import de.lanrovo.websocket.mobileserver.models.ClientMessage
import de.lanrovo.websocket.mobileserver.models.MessageTransformer
import de.lanrovo.websocket.mobileserver.models.ServerMessage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable as Observable3
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import hu.akarnokd.rxjava3.bridge.RxJavaBridge

/**
 * reconnectLifecycle is not kept as a property; only the connection stream in init uses it.
 * scheduler drives the echo interval and every timeout in this class.
 */
internal class MobileServerClientImpl(
    private val connectionMessage: String,
    private val protocolVersion: Int,
    private val service: MobileServerService,
    reconnectLifecycle: ReconnectLifecycle,
    private val scheduler: Scheduler,
    private val logger: MobileServerLogger,
) : MobileServerClient {

    private val messageMapper: MessageMapper = MessageMapper()

    /**
     * Request ids come from incrementAndGet, so they start at 1. The counter is never reset, so a
     * request made after a reconnect gets no id that an earlier one still listens on.
     */
    private val requestCounter = AtomicInteger()

    /**
     * A PublishSubject replays nothing, so a listener sees only messages that arrive after it
     * subscribes. For this reason every caller subscribes before it calls sendMessage.
     */
    private val messageSubject: PublishSubject<ServerMessage> = PublishSubject.create()

    /**
     * It has no default, but it receives Closed while init runs, because the echo stream reacts to
     * the default state of connectionStateSubject.
     */
    private val connectionQualitySubject: BehaviorSubject<ConnectionQuality> = BehaviorSubject.create()

    /**
     * Starts as CLOSED_NORMALLY, so isConnectedObservable first emits false and quality starts at
     * Closed.
     */
    private val connectionStateSubject: BehaviorSubject<ConnectionState> =
        BehaviorSubject.createDefault(ConnectionState.CLOSED_NORMALLY)

    private val disposables = CompositeDisposable()

    override val isConnectedObservable: Observable3<Boolean>
    override val connectionQualityObservable: Observable3<ConnectionQuality>

    /**
     * The two disconnected states differ only in the quality they lead to: FAILED_TO_CONNECT gives
     * Lost and CLOSED_NORMALLY gives Closed.
     */
    private enum class ConnectionState(val isConnected: Boolean) {
        CONNECTED(true), CLOSED_NORMALLY(false), FAILED_TO_CONNECT(false)
    }

    data class MobileServerClientException(override val message: String) : Exception(message)

    init {
        // connection stream: Scarlet hands on the socket's opening before its own state is
        // Connected and drops what is sent until then, so the handshake waits for that state
        service
            .observeState()
            .map { it is State.Connected }
            .distinctUntilChanged()
            .switchMapSingle {
                // A connected socket starts the handshake. The other states map to a never-ending
                // Single, which cancels any pending handshake and emits nothing. Close and failure
                // are published by handleDisconnect instead.
                if (it) {
                    // sendConnect fails on a Failure reply or after 5 seconds. Both cases become
                    // ConnectResult.Failure, so a failed handshake never ends the outer stream.
                    sendConnect()
                        .toSingleDefault(ConnectResult.Success)
                        .onErrorReturnItem(ConnectResult.Failure)
                } else {
                    Single.never<ConnectResult>()
                }
            }
            .map { it == ConnectResult.Success }
            .subscribeBy(
                onError = { logError("Error with connection stream", it) },
                onNext = {
                    when(it) {
                        // A failed handshake asks for a reconnect and sets FAILED_TO_CONNECT,
                        // which turns the quality into Lost.
                        false -> reconnectLifecycle.reconnect()
                        else -> logInfo("Connection established.")
                    }
                    connectionStateSubject
                        .onNext(if (it) ConnectionState.CONNECTED else ConnectionState.FAILED_TO_CONNECT)
                }
            )
            .addTo(disposables)

        // incoming text messages
        service
            .observeText()
            .map { ServerMessage.parse(it) }
            .subscribeBy(
                onError = { logError("Error handling message", it) },
                onNext = {
                    messageSubject.onNext(it)
                }
            )
            .addTo(disposables)

        // incoming byte messages, decoded as UTF-8
        service
            .observeBytes()
            .map { ServerMessage.parse(String(it)) }
            .subscribeBy(
                onError = { logError("Error handling byte message", it) },
                onNext = {
                    messageSubject.onNext(it)
                }
            )
            .addTo(disposables)

        // disconnects
        service
            .observeWebSocketEvent()
            .subscribeBy(
                onError = { logError("error handling event", it) },
                onNext = { handleDisconnect(it) }
            )
            .addTo(disposables)

        // echo messages every 5s to measure the connection quality
        connectionStateSubject
            .switchMap {
                when(it) {
                    // The interval fires at once and then every 5 seconds. The echo timeout is 4
                    // seconds, so each echo normally resolves before the next tick, and
                    // switchMapSingle drops any that is still pending.
                    ConnectionState.CONNECTED -> Observable
                        .interval(0, 5_000, TimeUnit.MILLISECONDS, scheduler)
                        .switchMapSingle { measureEchoSingle() }
                    // Leaving CONNECTED makes switchMap dispose the interval, so echoes stop while
                    // disconnected.
                    ConnectionState.FAILED_TO_CONNECT -> Observable.just(ConnectionQuality.Lost)
                    ConnectionState.CLOSED_NORMALLY -> Observable.just(ConnectionQuality.Closed)
                }
            }
            .subscribeBy(
                onError = { logError("Error measuring latency: ", it) },
                onNext = {
                    connectionQualitySubject.onNext(it)
                }
            )
            .addTo(disposables)

        /**
         * connectionQualitySubject already holds Closed at this point, so the quality logger logs
         * it straight away.
         */
        setupLogs()

        /**
         * distinctUntilChanged stops a move from CLOSED_NORMALLY to FAILED_TO_CONNECT from
         * emitting a second false.
         */
        isConnectedObservable = connectionStateSubject
            .map(ConnectionState::isConnected)
            .distinctUntilChanged()
            .toV3Observable()

        /**
         * A new subscriber gets the latest quality at once, because the subject is a
         * BehaviorSubject.
         */
        connectionQualityObservable = connectionQualitySubject.toV3Observable()
    }

    private fun logError(text: String, throwable: Throwable) {
        logger.error(text, throwable)
    }

    /**
     * Only info messages get the "MobileServer: " prefix. Errors are passed to the logger as they
     * are.
     */
    private fun logInfo(text: String) {
        logger.info("MobileServer: $text")
    }

    /**
     * Both disconnect kinds update state. Other events are ignored here.
     */
    private fun handleDisconnect(event: WebSocket.Event) {
        // These events are the only way the state leaves CONNECTED; the connection stream itself
        // never publishes a disconnect.
        when (event) {
            is WebSocket.Event.OnConnectionClosed -> {
                logInfo("Connection closed normally. ${event.shutdownReason}")
                connectionStateSubject.onNext(ConnectionState.CLOSED_NORMALLY)
            }

            is WebSocket.Event.OnConnectionFailed -> {
                logInfo("Connection failed. ${event.throwable.javaClass.simpleName}: ${event.throwable.message}")
                connectionStateSubject.onNext(ConnectionState.FAILED_TO_CONNECT)
            }
            else -> {}
        }
    }

    private fun WebSocket.Event.isDisconnectEvent(): Boolean {
        return this is WebSocket.Event.OnConnectionClosed || this is WebSocket.Event.OnConnectionFailed
    }

    /**
     * The echo carries its send time as a string, and the reply is matched by equal time text. Its
     * listener subscribes before the send, so even an instant reply is caught. Only the first
     * match counts, because the emitter ignores later calls to onSuccess. Disposing the Single
     * disposes the listener.
     */
    private fun measureEchoSingle(): Single<ConnectionQuality> = Single.create { emitter ->
        val requestTime = System.currentTimeMillis()
        val echo = ClientMessage.Echo(requestTime.toString())
        // The first doOnError sits before timeout, so it sees only errors from messageSubject. The
        // second one also sees the TimeoutException. Every error ends as Lost.
        val timeoutDisposable = messageSubject
            .ofType<ServerMessage.Echo>()
            .filter { message -> message.message == echo.time }
            .map {
                // Example: a request sent at 10000 ms and answered at 10120 ms gives
                // ConnectionQuality.from(120).
                val latency = System.currentTimeMillis() - requestTime
                ConnectionQuality.from(latency)
            }
            .doOnError { logInfo("Echo request failed.") }
            .timeout(4, TimeUnit.SECONDS, scheduler)
            .doOnError { logInfo("Echo request timed out.") }
            .onErrorReturnItem(ConnectionQuality.Lost)
            .subscribeBy(onNext = {
                emitter.onSuccess(it)
            })
        emitter.setCancellable { timeoutDisposable.dispose() }

        sendMessage(echo)
    }

    /**
     * Completes on the first Success reply and errors on a Failure reply. Echo and other messages
     * leave it waiting.
     */
    private fun sendConnect(): Completable {
        val task = Completable.create { emitter ->
            val disposable = messageSubject.subscribe { message ->
                when (message) {
                    is ServerMessage.Success -> {
                        emitter.onComplete()
                    }

                    is ServerMessage.Failure -> {
                        emitter.onError(EchoTimeoutException())
                    }

                    is ServerMessage.Echo -> {
                    }

                    else -> {
                        //ignore
                    }
                }
            }
            emitter.setCancellable { disposable.dispose() }
            logger.debug("--- Connect payload send via websocket: ${connectionMessage}")
            sendMessage(ClientMessage.Connect(protocolVersion, connectionMessage))
        }

        // On timeout the upstream is disposed, which removes the messageSubject listener through
        // setCancellable.
        return task.timeout(5, TimeUnit.SECONDS, scheduler)
    }

    private fun sendMessage(websocketMessage: ClientMessage) {
        val message = MessageTransformer.transform(websocketMessage)
        logger.debug("--- Message send via websocket: $message")
        service.sendMessage(message)
    }

    /**
     * Adds a second subscriber to observeWebSocketEvent, separate from the one in init. It logs
     * every event except received messages, and logs each quality value.
     */
    private fun setupLogs() {
        service
            .observeWebSocketEvent()
            .subscribe { event ->
                // skip received message events
                if (event !is WebSocket.Event.OnMessageReceived) {
                    logger.debug("scarlet event: $event")
                }
            }
            .addTo(disposables)
        connectionQualitySubject.subscribe { logger.info("Connection quality: $it") }
            .addTo(disposables)
    }

    private fun <T> Observable<T>.toV3Observable(): Observable3<T> {
        return RxJavaBridge.toV3Observable(this)
    }

    /**
     * Each subscription sends its own Request with a new id, so two subscribers produce two
     * requests. The listener for Response messages with that id is set up first, and its output is
     * passed through dematerializeResponse.
     */
    override fun requestSubscription(payload: String): Observable3<String> {
        return Observable3.create<String> { emitter ->
            val id = requestCounter.incrementAndGet()

            // Listen for any response with the given correlation id and dematerialize them
            var hasTerminated = false
            // hasTerminated is set through doOnTerminate, which runs on both completion and error.
            val disposable = messageSubject
                .ofType<ServerMessage.Response>()
                .filter { it.update.id == id }
                .dematerializeResponse()
                .doOnTerminate { hasTerminated = true }
                .subscribeBy(
                    onError = emitter::onError,
                    onComplete = emitter::onComplete,
                    onNext = emitter::onNext,
                )
            // A Cancel is sent only when the subscriber disposes before the response stream has
            // ended. Once it has completed or failed, disposing sends nothing.
            emitter.setCancellable {
                if (!hasTerminated) {
                    disposable.dispose()
                    // Notify server that the subscription was cancelled
                    sendMessage(ClientMessage.Cancel(id))
                }
            }

            // The send comes last, so a response that arrives at once still finds its listener.
            sendMessage(ClientMessage.Request(id, payload))
        }
    }

    /**
     * Each subscription keeps its own ref, which holds the last emitted result and is passed to
     * messageMapper together with the next response. The mapper's result decides the outcome: a
     * Value updates ref and is emitted, a Complete ends the stream, and a failure errors it.
     */
    private fun Observable<ServerMessage.Response>.dematerializeResponse(): Observable<String> {
        return Observable.create<String> { emitter ->
            var ref: String? = null
            val disposable = this@dematerializeResponse
                .subscribeBy(
                    onError = emitter::onError,
                    onComplete = emitter::onComplete,
                    onNext = { responseMessage ->
                        messageMapper(ref, responseMessage).apply {
                            onSuccess { message ->
                                when (message) {
                                    is MessageMapper.MappedResponse.Complete -> emitter.onComplete()
                                    is MessageMapper.MappedResponse.Value -> {
                                        // ref is updated before the emit, so the next response is
                                        // mapped against this value.
                                        ref = message.result
                                        emitter.onNext(message.result)
                                    }

                                    else -> {}
                                }
                            }
                            onFailure { emitter.onError(it) }
                        }
                    }
                )
            emitter.setCancellable { disposable.dispose() }
        }
    }

    companion object {}

    /**
     * Turns the handshake outcome into a single item, so that success and failure both stay onNext
     * values in the connection stream.
     */
    enum class ConnectResult {
        Success, Failure
    }

    /**
     * The server answered the connect message with a failure
     */
    private class EchoTimeoutException : Throwable()
}
