package de.quavibex.mobile_app.sdk.internal;

/**
 * Some of the possible results of hologram detection and validation.
 */
public enum EOverallHologramResult {
    TIMEOUT("TIMEOUT"),
    PASSED("PASSED"),
    FAILED("FAILED"),
    NOT_PERFORMED_AND_NOT_REQUIRED("NOT_PERFORMED_AND_NOT_REQUIRED"),
    NOT_PERFORMED_BUT_REQUIRED("NOT_PERFORMED_BUT_REQUIRED"),
    ;

    /**
     * Each value equals its constant name. getValue, not name(), is the accessor for the string
     * form.
     */
    private String value;

    EOverallHologramResult(String v) {
        value = v;
    }

    public String getValue() {
        return value;
    }
}
