package de.lanrovo.websocket.api.mobileserver

import io.reactivex.rxjava3.core.Observable

interface MobileServerClient {

    val isConnectedObservable: Observable<Boolean>

    val connectionQualityObservable: Observable<ConnectionQuality>

    /**
     * Sends the payload as a request and emits each value of its answer until the server ends it.
     */
    fun requestSubscription(payload: String): Observable<String>
}
