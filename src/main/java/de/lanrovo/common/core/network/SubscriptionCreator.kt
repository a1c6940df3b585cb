package de.lanrovo.common.core.network

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Helper component for subscribing to the websocket topics
 */
interface SubscriptionCreator {

    /**
     * Sends the [topic] to the server and returns a [Completable]
     *
     * @param topic topic to send to the server
     */
    fun websocketOneShot(topic: Topic): Completable

    /**
     * Sends the [topic] to the server and returns a [Observable] of the websocket messages
     * from that [topic]. The [clazz] is used to deserialize JSON portion of the payload
     *
     * @param topic topic to send to the server
     * @param clazz class to deserialize the JSON payload to
     */
    fun <T> websocketOneShot(topic: Topic, clazz: Class<T>): Observable<T>

    /**
     * Sends the [topic] to the server and returns a [Observable] of the websocket messages
     * from that [topic]. The [clazz] is used to deserialize JSON portion of the payload
     *
     * @param topic topic to send to the server
     * @param clazz class to deserialize the JSON payload to
     * @param options caching strategy
     */
    fun <T> websocketSubscription(
        topic: Topic,
        clazz: Class<T>,
        options: CachingOptions = CachingOptions.None
    ): Observable<T>
}
