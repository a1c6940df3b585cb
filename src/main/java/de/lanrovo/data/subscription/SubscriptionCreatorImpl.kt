/*
 * Turns the String payload streams that SubscriptionManager gives for a topic into typed Rx
 * streams. Every public method subscribes and observes on one shared single-thread executor, so
 * all work of this instance runs one task at a time. mapToResponseModel converts each payload with
 * PayloadConverter and emits non-null models. It logs and drops payloads that fail to parse or
 * convert to null, and the stream stays alive.
 */
package de.lanrovo.data.subscription

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException

import de.lanrovo.common.core.network.CachingOptions
import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.core.network.Topic
import de.lanrovo.data.converters.PayloadConverter
import de.lanrovo.data.managers.SubscriptionManager

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject

import timber.log.Timber

class SubscriptionCreatorImpl @Inject constructor(
    private val subscriptionManager: SubscriptionManager,
    private val payloadConverter: PayloadConverter,
    private val jsonResponseChecks: JsonResponseChecks
) : SubscriptionCreator {

    /**
     * Backs both subscribeOn and observeOn below, so subscription work and payload delivery all
     * run on this one thread, in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun <T> websocketSubscription(
        topic: Topic,
        clazz: Class<T>,
        cachingOptions: CachingOptions
    ): Observable<T> {
        val observable = subscriptionManager.createSubscription(topic, cachingOptions)
            .subscribeOn(Schedulers.from(executor))
            .observeOn(Schedulers.from(executor))

        return mapToResponseModel(observable, clazz)
    }

    override fun <T> websocketOneShot(topic: Topic, clazz: Class<T>): Observable<T> {
        val observable = subscriptionManager.oneShot(topic)
            .subscribeOn(Schedulers.from(executor))
            .observeOn(Schedulers.from(executor))

        return mapToResponseModel(observable, clazz)
    }

    /**
     * Reports only completion or error of the one-shot call; any payloads it emits are discarded.
     */
    override fun websocketOneShot(topic: Topic): Completable {
        return subscriptionManager.oneShot(topic)
            .subscribeOn(Schedulers.from(executor))
            .observeOn(Schedulers.from(executor))
            .ignoreElements()
    }

    private fun <R> mapToResponseModel(observable: Observable<String>, clazz: Class<R>) =
        observable.flatMap { payload ->
            try {
                // A null conversion is turned into an exception so it shares the log-and-drop path
                // below.
                val model = payloadConverter.convert(payload, clazz) ?: throw EmptyResponseException()
                return@flatMap Observable.just(model)
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "Could not parse json for $clazz")
            } catch (e: JsonParseException) {
                Timber.e(e, "Could not parse json for $clazz")
            } catch (e: EmptyResponseException) {
                // Classes listed in JsonResponseChecks may convert to null; their payloads are
                // dropped without logging.
                if (!jsonResponseChecks.emptyResponseExpectedFrom(clazz)) {
                    Timber.e(e, "Json response for $clazz was empty or null")
                }
            }
            // Reached only after a caught exception: the empty inner stream skips this payload
            // without ending the outer one. Exceptions of other types leave the lambda and end the
            // stream with onError.
            Observable.empty()
        }

    // Signals that a payload converted to null
    private class EmptyResponseException : Exception()
}
