package de.evvono.mobile_app.sdk;

/**
 * Exception is thrown when a session has expired.
 */
public class SessionExpiredException extends WebIdMobileAppSdkException {

    public SessionExpiredException() {
        this("Session has expired.");
    }

    /**
     * Package-private so only code in this package can replace the default message.
     */
    SessionExpiredException(String message) {
        super(message);
    }
}
