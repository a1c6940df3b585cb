/*
 * Writes a TrackingManager directly into a TrackingReferrerReceiver's trackingManager field, which
 * the annotation's string also names, and stores the value without any check.
 */
package de.lanrovo.app.core.broadcasts;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.coreandroid.tracking.TrackingManager;

public final class TrackingReferrerReceiver_MembersInjector {
    @InjectedFieldSignature("de.lanrovo.app.core.broadcasts.TrackingReferrerReceiver.trackingManager")
    public static void injectTrackingManager(TrackingReferrerReceiver trackingReferrerReceiver, TrackingManager trackingManager) {
        trackingReferrerReceiver.trackingManager = trackingManager;
    }
}
