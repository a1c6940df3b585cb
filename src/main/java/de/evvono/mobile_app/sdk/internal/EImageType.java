/*
 * Image kinds. Each is paired with a string identical to its constant name, so getValue returns
 * the same text as name() for every constant.
 */
package de.evvono.mobile_app.sdk.internal;

/**
 * Image Type
 */
public enum EImageType {

    PASS_FRONT("PASS_FRONT"),

    PASS_BACK("PASS_BACK"),

    PASS_PORTRAIT("PASS_PORTRAIT"),

    PASS_SIGNATURE("PASS_SIGNATURE"),

    PORTRAIT("PORTRAIT"),

    LIVENESS("LIVENESS"),

    LIVENESS_ANGLE("LIVENESS_ANGLE");

    private final String value;
    EImageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
