package de.quavibex.mobile_app.sdk.internal;

import java.io.Serializable;

/**
 * For handling the new session-token.
 */
public interface IHandleSessionToken extends Serializable {

    /**
     * Handles a new session-token.
     * @param sessionToken Session-token to set.
     */
    void set(String sessionToken);
}
