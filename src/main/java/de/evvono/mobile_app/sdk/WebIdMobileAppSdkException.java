/*
 * Checked base type of the SDK's own exceptions, so callers must catch or declare them; its
 * constructors mirror those of Exception.
 */
package de.evvono.mobile_app.sdk;

/**
 * Base exception of the WebID mobile app SDK.
 */
public class WebIdMobileAppSdkException extends Exception {
    public WebIdMobileAppSdkException() {
    }

    public WebIdMobileAppSdkException(String message) {
        super(message);
    }

    public WebIdMobileAppSdkException(String message, Throwable cause) {
        super(message, cause);
    }

    public WebIdMobileAppSdkException(Throwable cause) {
        super(cause);
    }

}
