/*
 * Gson response model for one step; it reuses SelfIdentStatus's nested enums and their adapters,
 * so status and currentStep parse exactly as in the status response, and an unknown string fails
 * the parse.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a self-ident step: its status, the next step and whether it may be retried.
 */
public class SelfIdentStepResult {
    @SerializedName("status")
    private SelfIdentStatus.StatusEnum status;
    @SerializedName("currentStep")
    private SelfIdentStatus.CurrentStepEnum currentStep;
    /**
     * Boxed: an absent retryAllowed reads as null, not false, so check for null before unboxing.
     */
    @SerializedName("retryAllowed")
    private Boolean retryAllowed;
    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String message;

    public SelfIdentStatus.StatusEnum getStatus() {
        return status;
    }

    public SelfIdentStatus.CurrentStepEnum getCurrentStep() {
        return currentStep;
    }

    public Boolean getRetryAllowed() {
        return retryAllowed;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
