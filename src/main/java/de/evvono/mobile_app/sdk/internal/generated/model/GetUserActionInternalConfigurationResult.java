package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the internal-configuration request: the configuration of the user action that the
 * SDK alone uses.
 */
public class GetUserActionInternalConfigurationResult {
    @SerializedName("internalConfiguration")
    private InternalConfiguration internalConfiguration;

    public InternalConfiguration getInternalConfiguration() {
        return internalConfiguration;
    }
}
