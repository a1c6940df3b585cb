/*
 * Signals that no user action exists for an action id, which must be non-blank and is stored
 * trimmed.
 */
package de.evvono.mobile_app.sdk;

/**
 * Exception is thrown when a user action cannot be found.
 */
public class UserActionNotFoundException extends WebIdMobileAppSdkException {

    private final String actionId;

    public UserActionNotFoundException(String actionId){
        if(actionId == null) throw new IllegalArgumentException("actionId cannot be null!");
        if(actionId.trim().isEmpty()) throw new IllegalArgumentException("actionId cannot be empty!");
        // For " 42 " getActionId returns "42"; no message is set, so getMessage is null.
        this.actionId = actionId.trim();
    }

    public String getActionId() {
        return actionId;
    }
}
