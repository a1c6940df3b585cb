package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Result holding the appointment slots of a user action.
 */
public final class GetUserActionAppointmentSlotsResult implements Serializable {

	/** Generated serial ID. */
	private static final long serialVersionUID = -1369496494251184342L;

    /** A list of appointment slots. */
    private List<AppointmentSlot> appointmentSlots = new ArrayList<>();

    /**
     * A null list is rejected, but an empty list is allowed and means there are no slots.
     */
    public GetUserActionAppointmentSlotsResult(List<AppointmentSlot> appointmentSlots) {
        if(appointmentSlots == null) {
            throw new AssertNotNullArgumentException("appointmentSlots");
        }
        // The list is stored by reference, not copied, and replaces the initial empty list. Later
        // changes to the caller's list are visible through the getter.
        this.appointmentSlots = appointmentSlots;
    }

    public List<AppointmentSlot> getAppointmentSlots() {
        return appointmentSlots;
    }
}
