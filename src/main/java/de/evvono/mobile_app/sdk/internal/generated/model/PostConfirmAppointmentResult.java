package de.evvono.mobile_app.sdk.internal.generated.model;

/**
 * Result of the confirm-appointment request; the SDK reads only its status.
 */
public class PostConfirmAppointmentResult {
}
