package de.evvono.mobile_app.sdk.impl;

import android.os.AsyncTask;
import android.util.Log;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;
import de.evvono.mobile_app.sdk.IWebIdMobileAppSdk;
import de.evvono.mobile_app.sdk.domain.ETrackingEvent;
import de.evvono.mobile_app.sdk.domain.UserActionInfo;

/**
 * Provides an asynchronous {@link #trackEvent} interface of the SDK.
 */
public class TrackEventAsyncTask extends AsyncTask<UserActionInfo, Void, Void> {

    private final IWebIdMobileAppSdk webIdMobileAppSdk;
    final ETrackingEvent event;
    final String eventValue;

    /**
     * Initialize a new instance of the {@link TrackEventAsyncTask} class.
     *
     * @param webIdMobileAppSdk The SDK instance.
     * @param event             Event to be tracked.
     * @param eventValue        Optional hint; may describe the valued state;
     * @throws AssertNotNullArgumentException If the given SDK is null.
     * @throws AssertNotNullArgumentException If the given event is null.
     */
    public TrackEventAsyncTask(IWebIdMobileAppSdk webIdMobileAppSdk, ETrackingEvent event, String eventValue) {
        // Checked here so a task is never created without an SDK and an event; eventValue may be
        // null.
        if (webIdMobileAppSdk == null)
            throw new AssertNotNullArgumentException("webIdMobileAppSdk");
        if (event == null)
            throw new AssertNotNullArgumentException("event");

        this.webIdMobileAppSdk = webIdMobileAppSdk;

        this.event = event;
        this.eventValue = eventValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Void doInBackground(UserActionInfo... userActionInfos) {
        // Only the first argument is read; executing with no argument throws
        // ArrayIndexOutOfBoundsException.
        UserActionInfo userActionInfo = userActionInfos[0];
        // Failures of the tracking call are logged at debug level and swallowed, so they never
        // reach the caller.
        try {
            this.webIdMobileAppSdk.trackEvent(userActionInfo, this.event, this.eventValue);
        } catch (Exception ex) {
            // try to avoid cancelation of tracking calls
            Log.d("Ident.Mobile.SDK", String.format("Failed to track event %s for user-action %s with exception %s: %s", event.toString(), userActionInfo.getActionId(), ex.getClass().getSimpleName(),
                    ex.getMessage() != null ? ex.getMessage() : "no details"));
        }
        return null;
    }

    /**
     * Provides an asynchronous {@link #trackEvent} interface of the SDK.
     *
     * @param webIdMobileAppSdk The SDK.
     * @param userActionInfo    User action info.
     * @param event             Event to be tracked.
     * @param eventValue        Optional value.
     * @throws AssertNotNullArgumentException If the given user action is null.
     * @throws AssertNotNullArgumentException If the given event is null.
     */
    public static void trackEvent(IWebIdMobileAppSdk webIdMobileAppSdk, UserActionInfo userActionInfo, ETrackingEvent event, String eventValue) {
        // The user action is checked here, not in the constructor, because it is passed to execute
        // rather than stored.
        if (userActionInfo == null)
            throw new AssertNotNullArgumentException("userActionInfo");

        // A new task per call is needed because an AsyncTask instance can be executed only once.
        TrackEventAsyncTask instance = new TrackEventAsyncTask(webIdMobileAppSdk, event, eventValue);
        try {
            instance.execute(userActionInfo);
        } catch (Exception ex) {
            // try to avoid cancelation of tracking calls
            Log.d("Ident.Mobile.SDK", String.format("Failed to async execute track event %s for user-action %s with exception %s: %s", event.toString(), userActionInfo.getActionId(), ex.getClass().getSimpleName(),
                    ex.getMessage() != null ? ex.getMessage() : "no details"));
        }
    }
}
