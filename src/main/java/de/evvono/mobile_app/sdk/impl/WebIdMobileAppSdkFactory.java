package de.evvono.mobile_app.sdk.impl;

import android.content.Context;

import de.evvono.mobile_app.sdk.IWebIdMobileAppSdk;
import de.evvono.mobile_app.sdk.IWebIdMobileAppSdkFactory;
import de.evvono.mobile_app.sdk.WebIdSdkEnvironment;
import de.evvono.mobile_app.sdk.internal.impl.AndroidAppIdentifierProvider;
import de.evvono.mobile_app.sdk.internal.impl.WebIdMobileAppApiToSdkDomainConverter;
import de.evvono.mobile_app.sdk.internal.impl.WebIdMobileAppExceptionCreator;

/**
 * Provides a factory implementation to get standard SDK instances.
 * The implementation guarantees, that each given SDK by default will provide a video call provider.
 */
public class WebIdMobileAppSdkFactory implements IWebIdMobileAppSdkFactory {

    /**
     * @inheritDoc
     */
    @Override
    public IWebIdMobileAppSdk create(WebIdSdkEnvironment environment, String apiKey, String apiSecret, Context context) {
        // Every call builds a new SDK with fresh collaborators and always wires VideoCallFactory
        // as the video call provider; the context goes only to the app identifier provider.
        return new WebIdMobileAppSdk(environment, apiKey, apiSecret, new AndroidAppIdentifierProvider(context), new WebIdMobileAppExceptionCreator(), new WebIdMobileAppApiToSdkDomainConverter(), new VideoCallFactory(), new UserActionValidator());
    }
}
