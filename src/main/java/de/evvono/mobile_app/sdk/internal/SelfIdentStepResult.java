/*
 * Holds the outcome of one step: status, current step, a retry flag, a success flag and a message.
 * The constructor performs no checks, so every value is stored as given and may be null.
 */
package de.evvono.mobile_app.sdk.internal;

public class SelfIdentStepResult {
    public SelfIdentStepResult(ESelfIdentStatus status, ESelfIdentCurrentStep currentStep, Boolean retryAllowed, Boolean success, String message) {
        this.status = status;
        this.currentStep = currentStep;
        this.retryAllowed = retryAllowed;
        this.success = success;
        this.message = message;
    }

    private ESelfIdentStatus status;
    private ESelfIdentCurrentStep currentStep;
    private Boolean retryAllowed;
    private Boolean success;
    private String message;

    public ESelfIdentStatus getStatus() {
        return status;
    }

    public ESelfIdentCurrentStep getCurrentStep() {
        return currentStep;
    }

    /**
     * Null here means no retry flag was supplied, which is distinct from false.
     */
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
