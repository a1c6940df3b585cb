package de.evvono.mobile_app.sdk.internal;

/**
 * contains waiting time informations for the corresponding appointment
 */
public class AppointmentInfo {

    /**
     * waiting time at a certain timepoint calculated by all waiting user action
     */
    private final int actualWaitingTimeThreshold;

    /**
     * average waiting time at a certain timepoint
     */
    private final int averageWaitingTimeThreshold;

    /**
     * No range check is done. Zero or negative thresholds are stored as given.
     */
    public AppointmentInfo(int actualWaitingTimeThreshold, int averageWaitingTimeThreshold) {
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
