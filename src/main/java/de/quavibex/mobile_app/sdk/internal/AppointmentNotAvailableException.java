/*
 * Exception for an appointment slot that is not available, carrying that slot so a handler can
 * read it. The no-argument constructor passes null, which gives the message "AppointmentSlot null
 * is not available" and makes getAppointmentSlot return null.
 */
package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.WebIdMobileAppSdkException;

public class AppointmentNotAvailableException extends WebIdMobileAppSdkException {

    private static final long serialVersionUID = 8887947310217045403L;

    private final AppointmentSlot appointmentSlot;

    public AppointmentNotAvailableException() {
        this(null);
    }

    public AppointmentSlot getAppointmentSlot() {
        return appointmentSlot;
    }

    public AppointmentNotAvailableException(final AppointmentSlot appointmentSlot) {
        super(String.format("AppointmentSlot %s is not available", appointmentSlot));

        this.appointmentSlot = appointmentSlot;
    }
}
