package de.evvono.mobile_app.sdk;

/**
 * Exception is thrown when the API user is not authorized to execute a method.
 */
public class AccessDeniedException extends WebIdMobileAppSdkException {

    public AccessDeniedException() {
        this("API user is not authorized to execute this method!");
    }

    /**
     * Package-private so subclasses such as AuthenticationFailedException can replace the default
     * message.
     */
    AccessDeniedException(String message) {
        super(message);
    }
}
