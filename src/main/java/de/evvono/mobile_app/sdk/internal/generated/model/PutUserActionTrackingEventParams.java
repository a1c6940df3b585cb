/*
 * Gson request model with plain void setters rather than chained ones; a field never set stays
 * null, and nothing here requires the event before sending.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the tracking-event request: the event and an optional value.
 */
public class PutUserActionTrackingEventParams {
    @SerializedName("trackingEvent")
    private UserActionTrackingEvent trackingEvent;
    @SerializedName("eventValue")
    private String eventValue;

    public void setTrackingEvent(UserActionTrackingEvent trackingEvent) {
        this.trackingEvent = trackingEvent;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }
}
