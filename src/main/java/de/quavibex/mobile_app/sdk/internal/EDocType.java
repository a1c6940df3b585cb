/*
 * Each constant carries a string identical to its own name, returned by getValue, and UNDEFINED is
 * one of the values.
 */
package de.quavibex.mobile_app.sdk.internal;

/**
 * EDocType enum for document type
 */
public enum EDocType {

    UNDEFINED("UNDEFINED"),

    PASSPORT("PASSPORT"),

    IDENTITY_CARD("IDENTITY_CARD"),

    DRIVING_LICENSE("DRIVING_LICENSE"),

    RESIDENCE_PERMIT("RESIDENCE_PERMIT");

    private final String value;

    private EDocType(final String v) {
        value = v;
    }

    public String getValue() {
        return this.value;
    }
}
