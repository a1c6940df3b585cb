package de.quavibex.mobile_app.sdk.internal;

public enum EDownloadPolicy {

    /** Download is not allowed. */
    NOT_ALLOWED("NOT_ALLOWED"),

    /** Download is allowed, but not required. */
    ALLOWED("ALLOWED"),

    /** Download is allowed and required (but not necessarily before the legal terms get accepted) */
    REQUIRED("REQUIRED"),

    /** Download is allowed and required before the legal terms get accepted */
    REQUIRED_BEFORE_LEGAL_NOTICES("REQUIRED_BEFORE_LEGAL_NOTICES");

    /**
     * Each value string is identical to its constant name.
     */
    private String value;

    private EDownloadPolicy(final String v) {
        value = v;
    }

    public String getValue() {
        return this.value;
    }
}
