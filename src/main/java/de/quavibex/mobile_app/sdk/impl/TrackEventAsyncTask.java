/*
 * Sends a tracking event to the SDK off the caller's thread using Android's AsyncTask. The static
 * trackEvent checks the action info, builds a task holding the SDK, the event and an optional
 * value, and executes it with the action info as its single parameter. doInBackground then
 * forwards these to the SDK's trackEvent. Exceptions from both scheduling and the background call
 * are logged at debug level and swallowed, so a caller never sees an error from tracking.
 */
package de.quavibex.mobile_app.sdk.impl;

import android.os.AsyncTask;
import android.util.Log;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;
import de.quavibex.mobile_app.sdk.IWebIdMobileAppSdk;
import de.quavibex.mobile_app.sdk.domain.ETrackingEvent;
import de.quavibex.mobile_app.sdk.domain.UserActionInfo;

public class TrackEventAsyncTask extends AsyncTask<UserActionInfo, Void, Void> {

    private final IWebIdMobileAppSdk webIdMobileAppSdk;
    final ETrackingEvent event;
    final String eventValue;

    public TrackEventAsyncTask(final IWebIdMobileAppSdk webIdMobileAppSdk, final ETrackingEvent event, final String eventValue) {
        // The null checks run before any field is set, so every task holds a non-null SDK and
        // event, while eventValue may stay null.
        if (webIdMobileAppSdk == null)
            throw new AssertNotNullArgumentException("webIdMobileAppSdk");
        if (event == null)
            throw new AssertNotNullArgumentException("event");

        this.webIdMobileAppSdk = webIdMobileAppSdk;
        this.event = event;
        this.eventValue = eventValue;
    }

    public static void trackEvent(final IWebIdMobileAppSdk webIdMobileAppSdk, final UserActionInfo userActionInfo, final ETrackingEvent event, final String eventValue) {
        if (userActionInfo == null)
            throw new AssertNotNullArgumentException("userActionInfo");

        AsyncTask<UserActionInfo, Void, Void> execution;
        execution = new TrackEventAsyncTask(webIdMobileAppSdk, event, eventValue);
        // Any exception thrown while starting the task is caught here, so a failure to schedule
        // tracking does not reach the caller.
        try {
            execution.execute(userActionInfo);
        } catch (Exception ex) {
            Log.d("WebID.Mobile.SDK", String.format(
                    "Failed to async execute track event %s for user-action %s with exception %s: %s",
                    event.toString(),
                    userActionInfo.getActionId(),
                    ex.getClass().getSimpleName(),
                    ex.getMessage() != null ? ex.getMessage() : "no details"));
        }
    }

    @Override
    protected Void doInBackground(final UserActionInfo... userActionInfos) {
        // Only the first parameter is read, and trackEvent always passes exactly one action info.
        final UserActionInfo userActionInfo = userActionInfos[0];
        try {
            webIdMobileAppSdk.trackEvent(userActionInfo, event, eventValue);
        } catch (Exception ex) {
            Log.d("WebID.Mobile.SDK", String.format(
                    "Failed to track event %s for user-action %s with exception %s: %s",
                    event.toString(),
                    userActionInfo.getActionId(),
                    ex.getClass().getSimpleName(),
                    ex.getMessage() != null ? ex.getMessage() : "no details"));
        }
        // Void requires a null return, so no result is delivered after the background work
        // finishes.
        return null;
    }
}
