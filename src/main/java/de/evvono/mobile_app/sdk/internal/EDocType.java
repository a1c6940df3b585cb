/*
 * Identity document kinds. Each is paired with a string identical to its constant name, which
 * getValue returns.
 */
package de.evvono.mobile_app.sdk.internal;

/**
 * Document Information
 */
public enum EDocType {
    UNDEFINED("UNDEFINED"),
    PASSPORT("PASSPORT"),
    IDENTITY_CARD("IDENTITY_CARD"),
    DRIVING_LICENSE("DRIVING_LICENSE"),
    RESIDENCE_PERMIT("RESIDENCE_PERMIT");

    private final String value;
    EDocType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
