package de.evvono.mobile_app.sdk;

/**
 * Exception is thrown when the API user cannot be authenticated.
 */
public class AuthenticationFailedException extends AccessDeniedException {

    /**
     * Uses the package-private parent constructor to swap in its own message.
     */
    public AuthenticationFailedException() {
        super("API user cannot be authenticated!");
    }

}
