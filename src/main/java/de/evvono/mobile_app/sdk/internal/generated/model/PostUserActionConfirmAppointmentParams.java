/*
 * Request body with a single setter. Gson writes appointment as a string through the client's
 * OffsetDateTime adapter, in ISO offset form unless another formatter was set.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.OffsetDateTime;

/**
 * Body of the confirm-appointment request: the chosen slot.
 */
public class PostUserActionConfirmAppointmentParams {
    @SerializedName("appointment")
    private OffsetDateTime appointment;

    public void setAppointment(OffsetDateTime appointment) {
        this.appointment = appointment;
    }
}
