package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the status request: the current status of the user action.
 */
public class GetUserActionStatusResult {
    @SerializedName("userActionStatus")
    private UserActionStatus userActionStatus;

    public UserActionStatus getUserActionStatus() {
        return userActionStatus;
    }
}
