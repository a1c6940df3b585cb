package de.evvono.mobile_app.sdk.internal;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of {@link IWebIdMobileAppInternalSdk#getAppointmentSlots} with the proposed appointment slots.
 * <p>
 * Uses a list of {@link AppointmentSlot}s.
 * </p>
 */
public final class GetUserActionAppointmentSlotsResult {

	/**
	 * The initial empty list is always replaced by the constructor argument.
	 */
	private List<AppointmentSlot> appointmentSlots = new ArrayList<AppointmentSlot>();

	public GetUserActionAppointmentSlotsResult(final List<AppointmentSlot> appointmentSlots) {
		if (appointmentSlots == null) {
			throw new AssertNotNullArgumentException("appointmentSlots");
		}

		// The list is stored and returned as given, not copied. It may be empty but never null.
		this.appointmentSlots = appointmentSlots;
	}

	public List<AppointmentSlot> getAppointmentSlots() {
		return appointmentSlots;
	}

}
