/*
 * Signals that an appointment could not be confirmed and optionally carries the rejected slot. The
 * no-argument constructor passes null, so getAppointmentSlot may return null, and String.format
 * then puts "null" into the message.
 */
package de.evvono.mobile_app.sdk.internal;

import de.evvono.mobile_app.sdk.WebIdMobileAppSdkException;

/**
 * Appointment could not be confirmed because it's not available anymore.
 */
public class AppointmentNotAvailableException extends WebIdMobileAppSdkException {

	private final AppointmentSlot appointmentSlot;

	public AppointmentNotAvailableException() {
		this(null);
	}

	public AppointmentNotAvailableException(final AppointmentSlot appointmentSlot) {
		super(String.format("AppointmentSlot %s is not available", appointmentSlot));

		this.appointmentSlot = appointmentSlot;
	}

	public AppointmentSlot getAppointmentSlot() {
		return appointmentSlot;
	}

}
