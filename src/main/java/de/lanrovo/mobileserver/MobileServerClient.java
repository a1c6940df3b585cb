/*
 * Exposes a mobile server connection as RxJava streams: connected state, link quality, and the
 * string replies to a subscription request message.
 */
package de.lanrovo.mobileserver;

import de.lanrovo.mobileserver.models.ConnectionQuality;

import io.reactivex.rxjava3.core.Observable;

public interface MobileServerClient {

    Observable<Boolean> isConnectedObservable();

    Observable<String> requestSubscription(String message);

    Observable<ConnectionQuality> getConnectionQualityObservable();
}
