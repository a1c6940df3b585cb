/*
 * Immutable group of three settings: a hologram validation flag, a PassVideoOptions instance, and
 * an overall timeout in seconds for the ID document step.
 */
package de.quavibex.mobile_app.sdk.internal;

import java.io.Serializable;

public class SelfIdentConfig implements Serializable {

    private static final long serialVersionUID = 426569704918563061L;

    private final Boolean hologramValidationRequired;

    private final PassVideoOptions passVideoOptions;

    private final Integer idDocumentOverallTimeoutInSec;

    /**
     * All three are stored without checks, so each may be null. passVideoOptions is kept by
     * reference, not copied.
     */
    public SelfIdentConfig(Boolean hologramValidationRequired,
                           PassVideoOptions passVideoOptions,
                           Integer idDocumentOverallTimeoutInSec) {

        this.hologramValidationRequired = hologramValidationRequired;
        this.passVideoOptions = passVideoOptions;
        this.idDocumentOverallTimeoutInSec = idDocumentOverallTimeoutInSec;
    }

    public Boolean getHologramValidationRequired() {
        return hologramValidationRequired;
    }

    public Integer getIdDocumentOverallTimeoutInSec() {
        return idDocumentOverallTimeoutInSec;
    }

    public PassVideoOptions getPassVideoOptions() {
        return passVideoOptions;
    }
}
