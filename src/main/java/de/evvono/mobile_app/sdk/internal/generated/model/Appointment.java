/*
 * Read-only model. Gson fills time from the JSON field "time" through the client's OffsetDateTime
 * adapter.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.OffsetDateTime;

/**
 * A free appointment slot.
 */
public class Appointment {
    @SerializedName("time")
    private OffsetDateTime time;

    public OffsetDateTime getTime() {
        return time;
    }
}
