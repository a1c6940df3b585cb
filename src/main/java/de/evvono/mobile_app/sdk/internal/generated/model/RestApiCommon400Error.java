package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of an error response: its message.
 */
public class RestApiCommon400Error {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
