/*
 * Creates an internal SDK instance from an environment, an API URL and key given as strings, and
 * the Android application context.
 */
package de.evvono.mobile_app.sdk.internal;

import android.content.Context;

import de.evvono.mobile_app.sdk.WebIdSdkEnvironment;

/**
 * Interface to create {@link IWebIdMobileAppInternalSdk}s.
 */
public interface IWebIdMobileAppInternalSdkFactory {

    public IWebIdMobileAppInternalSdk create(final WebIdSdkEnvironment env, final String apiUrl, final String apiKey, final Context appContext);

}
