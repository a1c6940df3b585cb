/*
 * Maps the server client's connection-quality stream to CONNECTED or DISCONNECTED, where only Lost
 * counts as disconnected. Repeated states are dropped, and a disconnect is emitted only after a
 * two-second delay on the computation scheduler.
 */
package de.lanrovo.coreandroid.base

import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.mobileserver.MobileServerClient
import de.lanrovo.mobileserver.models.ConnectionQuality
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ConnectionLostStrategy(
        private val mobileServerClient: MobileServerClient,
        private val schedulerProvider: SchedulerProvider
) {

    enum class Connection {
        CONNECTED,
        DISCONNECTED
    }

    fun execute(): Observable<Connection> = mobileServerClient
            .getConnectionQualityObservable()
            .map { quality ->
                when (quality) {
                    ConnectionQuality.Lost -> Connection.DISCONNECTED
                    else -> Connection.CONNECTED
                }
            }
            .distinctUntilChanged()
            .switchMap {
                when (it) {
                    Connection.CONNECTED -> Observable.just(it)
                    else -> delayedDisconnect()
                }
            }

    private fun delayedDisconnect(): Observable<Connection> = Observable
            .just(Connection.DISCONNECTED)
            .delay(2, TimeUnit.SECONDS, schedulerProvider.computation())
}
