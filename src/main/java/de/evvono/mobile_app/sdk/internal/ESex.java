package de.evvono.mobile_app.sdk.internal;

/**
 * The sex of a user as the identity document gives it; the value is what the API sends.
 */
public enum ESex {
    MALE("MALE"),
    FEMALE("FEMALE");

    private final String value;

    ESex(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
