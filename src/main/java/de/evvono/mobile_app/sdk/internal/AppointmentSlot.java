/*
 * Immutable wrapper for one proposed appointment time; the time is stored unchecked and may be
 * null.
 */
package de.evvono.mobile_app.sdk.internal;

import org.threeten.bp.OffsetDateTime;

/**
 * Appointment slot with its time.
 */
public class AppointmentSlot {

	private final OffsetDateTime time;

	public AppointmentSlot(final OffsetDateTime time) {
		this.time = time;
	}

	public OffsetDateTime getTime() {
		return time;
	}

}
