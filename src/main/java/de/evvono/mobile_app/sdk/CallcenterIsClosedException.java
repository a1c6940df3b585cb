/*
 * Signals that the contact center is closed, carrying the required time of the next opening as an
 * offset date-time.
 */
package de.evvono.mobile_app.sdk;

import org.threeten.bp.OffsetDateTime;

/**
 * Exception is thrown if the contact center is closed.
 */
public class CallcenterIsClosedException extends WebIdMobileAppSdkException {

    private final OffsetDateTime nextOpening;

    public CallcenterIsClosedException(OffsetDateTime nextOpening){
        // No message reaches the base class, so getMessage returns null here.
        if(nextOpening == null) throw new IllegalArgumentException("nextOpening cannot be null!");
        this.nextOpening = nextOpening;
    }

    public OffsetDateTime getNextOpening() {
        return nextOpening;
    }
}
