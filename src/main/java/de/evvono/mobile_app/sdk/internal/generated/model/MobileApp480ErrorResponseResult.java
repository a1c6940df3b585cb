package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a 480 response: the hint to show to the end user.
 */
public class MobileApp480ErrorResponseResult {
    @SerializedName("hint")
    private Hint hint;

    public Hint getHint() {
        return hint;
    }
}
