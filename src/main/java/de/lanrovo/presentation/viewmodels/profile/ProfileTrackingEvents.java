/*
 * Holds the two fixed tracking events for the profile screen's pay-in and pay-out buttons, as
 * static fields that are also reachable through getters on INSTANCE.
 */
package de.lanrovo.presentation.viewmodels.profile;

import de.lanrovo.coreandroid.tracking.TrackingEvent;

public final class ProfileTrackingEvents {
    public static final ProfileTrackingEvents INSTANCE = new ProfileTrackingEvents();
    /**
     * Each event carries only its name string, and the second constructor argument is left null.
     */
    public static final TrackingEvent payInClicked = new TrackingEvent("profile_payin_button_clicked", null);
    public static final TrackingEvent payOutClicked = new TrackingEvent("profile_payout_button_clicked", null);

    private ProfileTrackingEvents() {
    }

    public final TrackingEvent getPayInClicked() {
        return payInClicked;
    }

    public final TrackingEvent getPayOutClicked() {
        return payOutClicked;
    }
}
