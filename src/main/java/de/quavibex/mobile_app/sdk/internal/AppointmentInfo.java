/*
 * Immutable pair of int waiting-time thresholds, one for the actual and one for the average
 * waiting time, both set once at construction. No unit or range is enforced, so zero or negative
 * values are stored as given.
 */
package de.quavibex.mobile_app.sdk.internal;

import java.io.Serializable;

public class AppointmentInfo implements Serializable {

    private static final long serialVersionUID = -5158575962557146007L;

    private final int actualWaitingTimeThreshold;

    private final int averageWaitingTimeThreshold;

    public AppointmentInfo(
            final int actualWaitingTimeThreshold,
            final int averageWaitingTimeThreshold) {

        this.actualWaitingTimeThreshold = actualWaitingTimeThreshold;
        this.averageWaitingTimeThreshold = averageWaitingTimeThreshold;
    }

    public int getActualWaitingTimeThreshold() {
        return actualWaitingTimeThreshold;
    }

    public int getAverageWaitingTimeThreshold() {
        return averageWaitingTimeThreshold;
    }

}
