/*
 * Immutable record of one timing measurement: when it was taken and how many seconds it lasted.
 */
package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;
import java.math.BigDecimal;

import org.threeten.bp.OffsetDateTime;

public class PortraitOrLivenessAnalytics implements Serializable {

    private static final long serialVersionUID = 2784137319707894010L;

    private final OffsetDateTime timestamp;

    private final BigDecimal durationInSecs;

    /**
     * Validation runs before any field is assigned, so any instance that exists has a non-null
     * timestamp and a non-null, non-zero duration.
     */
    public PortraitOrLivenessAnalytics(OffsetDateTime timestamp, BigDecimal durationInSecs) {

        if (timestamp == null) {
            throw new AssertNotNullArgumentException("timestamp");
        }

        if (durationInSecs == null) {
            throw new AssertNotNullArgumentException("firstPageScanDurationInSecs");
        }

        // compareTo ignores the scale, so 0.0 is rejected as well
        if (durationInSecs.compareTo(BigDecimal.ZERO) == 0) {
            // A zero duration raises IllegalArgumentException, not AssertNotNullArgumentException,
            // so callers can tell this failure from a missing argument by its type.
            throw new IllegalArgumentException("durationInSecs must be greater than 0 (zero)!");
        }

        this.timestamp = timestamp;
        this.durationInSecs = durationInSecs;
    }

    public BigDecimal getDurationInSecs() {
        return durationInSecs;
    }

    public OffsetDateTime getTimestamp() {
        return timestamp;
    }
}
