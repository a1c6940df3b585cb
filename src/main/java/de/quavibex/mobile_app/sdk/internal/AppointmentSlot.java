/*
 * Immutable holder for one appointment time as a ThreeTenBP OffsetDateTime, which keeps its
 * offset. A null time is not rejected.
 */
package de.quavibex.mobile_app.sdk.internal;

import java.io.Serializable;

import org.threeten.bp.OffsetDateTime;

public class AppointmentSlot implements Serializable {

    private static final long serialVersionUID = -2634287996022217558L;

    private final OffsetDateTime time;

    public AppointmentSlot(final OffsetDateTime time) {
        this.time = time;
    }

    public OffsetDateTime getTime() {
        return time;
    }

}
