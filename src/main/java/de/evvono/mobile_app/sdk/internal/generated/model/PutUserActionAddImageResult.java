package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of an image upload: the status of the user action after it.
 */
public class PutUserActionAddImageResult {
    @SerializedName("userActionStatus")
    private UserActionStatus userActionStatus;

    public UserActionStatus getUserActionStatus() {
        return userActionStatus;
    }
}
