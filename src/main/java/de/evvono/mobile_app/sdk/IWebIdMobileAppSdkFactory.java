/*
 * Builds an SDK client from an environment, API credentials and an Android context.
 */
package de.evvono.mobile_app.sdk;

import android.content.Context;

public interface IWebIdMobileAppSdkFactory {
    IWebIdMobileAppSdk create(WebIdSdkEnvironment environment, String apiUser, String apiPassword, Context context);
}
