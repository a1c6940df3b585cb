package de.evvono.mobile_app.sdk.internal;

/**
 * Handles the incoming Session Token.
 */
public interface IHandleSessionToken {
	/**
	 * Stores the session token.
	 *
	 * @param sessionToken the session token
	 */
	void set(final String sessionToken);

}
