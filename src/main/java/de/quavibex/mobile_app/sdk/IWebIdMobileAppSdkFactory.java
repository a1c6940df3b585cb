/*
 * Builds an IWebIdMobileAppSdk from an environment, a client id, an API key and an Android
 * Context.
 */
package de.quavibex.mobile_app.sdk;

import android.content.Context;

public interface IWebIdMobileAppSdkFactory
{
    IWebIdMobileAppSdk create(
            WebIdSdkEnvironment environment,
            String clientId,
            String apiKey,
            Context sessionContext);
}
