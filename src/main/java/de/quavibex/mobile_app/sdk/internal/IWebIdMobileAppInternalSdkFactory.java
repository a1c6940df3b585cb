package de.quavibex.mobile_app.sdk.internal;

import android.content.Context;

import de.quavibex.mobile_app.sdk.WebIdSdkEnvironment;

/**
 * Factory for creating internal-only SDK instances.
 */
public interface IWebIdMobileAppInternalSdkFactory {

	/**
	 * Creates a new {@link IWebIdMobileAppInternalSdk} instance.
	 * @param webIdSdkEnvironment The {@link WebIdSdkEnvironment} to use for the SDK instance to be created.
	 * @param clientId            The received local application identifier for the customer application providing the SDK to an end-user.
	 * @param clientSecret        The received local application secrect for authenticating the customer application providing the SDK to an end-user.
	 * @param applicationContext  The application {@link Context}.
	 * @return A new SDK instance for the given {@code environment}.
	 */
	IWebIdMobileAppInternalSdk create(final WebIdSdkEnvironment webIdSdkEnvironment, final String clientId, final String clientSecret, final Context applicationContext);
}
