package de.evvono.mobile_app.sdk.internal;

/**
 * Provides the {@link AppIdentifier} with the mobile app details.
 */
public interface IAppIdentifierProvider {
	/**
	 * The returned identifier always has non-empty sdk version, application id and application
	 * version.
	 */
	AppIdentifier getAppIdentifier();
}
