/*
 * Request body. tan returns this for chaining, and Gson sends the value as the JSON field "tan".
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the verify-tan request.
 */
public class PostUserActionVerifyTanParams {
    @SerializedName("tan")
    private String tan;

    public PostUserActionVerifyTanParams tan(String tan) {
        this.tan = tan;
        return this;
    }
}
