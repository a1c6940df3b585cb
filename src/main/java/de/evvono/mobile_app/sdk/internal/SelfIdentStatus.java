/*
 * Reports a status with its current step, a success flag, a message and two Boolean switches, all
 * stored as passed with no null checks. Nothing here links the fields, so the status and the
 * success flag are kept side by side with no rule that they agree.
 */
package de.evvono.mobile_app.sdk.internal;

public class SelfIdentStatus {
    public SelfIdentStatus(
        ESelfIdentStatus status,
        ESelfIdentCurrentStep currentStep,
        Boolean success,
        String message,

        Boolean livenessDetectionEnabled,
        Boolean extractPortraitFromPass

    ) {
        this.status = status;
        this.currentStep = currentStep;
        this.success = success;
        this.message = message;
        this.livenessDetectionEnabled = livenessDetectionEnabled;
        this.extractPortraitFromPass = extractPortraitFromPass;
    }

    private ESelfIdentStatus status;
    private ESelfIdentCurrentStep currentStep;
    private Boolean success;
    private String message;

    private Boolean livenessDetectionEnabled;
    private Boolean extractPortraitFromPass;


    public ESelfIdentCurrentStep getCurrentStep() {
        return currentStep;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Both switches are nullable Booleans, so a caller that unboxes them directly must handle
     * null.
     */
    public Boolean getLivenessDetectionEnabled() { return livenessDetectionEnabled; }
    public Boolean getExtractPortraitFromPass() { return extractPortraitFromPass; }

    public ESelfIdentStatus getStatus() {
        return status;
    }


}
