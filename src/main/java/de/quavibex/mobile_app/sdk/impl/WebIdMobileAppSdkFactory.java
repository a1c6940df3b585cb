/*
 * Builds a ready SDK for Android. It joins the caller's environment, credentials and Context with
 * newly created default helpers: an app identifier provider built from the Context, an exception
 * creator, an API-to-domain converter and an action-id validator. Each create call returns a
 * separate SDK instance with its own helpers.
 */
package de.quavibex.mobile_app.sdk.impl;

import android.content.Context;

import de.quavibex.mobile_app.sdk.IWebIdMobileAppSdk;
import de.quavibex.mobile_app.sdk.IWebIdMobileAppSdkFactory;
import de.quavibex.mobile_app.sdk.WebIdSdkEnvironment;
import de.quavibex.mobile_app.sdk.internal.impl.AndroidAppIdentifierProvider;
import de.quavibex.mobile_app.sdk.internal.impl.WebIdMobileAppApiToSdkDomainConverter;
import de.quavibex.mobile_app.sdk.internal.impl.WebIdMobileAppExceptionCreator;

public class WebIdMobileAppSdkFactory implements IWebIdMobileAppSdkFactory {

    @Override
    public IWebIdMobileAppSdk create(final WebIdSdkEnvironment environment, final String username, final String password, final Context context) {
        return new WebIdMobileAppSdk(environment,
                username,
                password,
                new AndroidAppIdentifierProvider(context),
                new WebIdMobileAppExceptionCreator(),
                new WebIdMobileAppApiToSdkDomainConverter(),
                new UserActionValidator());
    }

}
