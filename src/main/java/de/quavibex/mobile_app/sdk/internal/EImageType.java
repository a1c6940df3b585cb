package de.quavibex.mobile_app.sdk.internal;

/**
 * Specifies the type of an image.
 *
 */
public enum EImageType {
    /**
     * Each value equals its constant name. Renaming a constant therefore requires keeping this
     * string, or the serialized form changes.
     */
    PASS_FRONT("PASS_FRONT"),
    PASS_BACK("PASS_BACK"),
    PASS_PORTRAIT("PASS_PORTRAIT"),
    PASS_SIGNATURE("PASS_SIGNATURE"),
    PORTRAIT("PORTRAIT"),
    LIVENESS("LIVENESS"),
    LIVENESS_ANGLE("LIVENESS_ANGLE"),
    ;

    private final String value;

    private EImageType(String v) {
        value = v;
    }

    /**
     * @return  the value for serialization of this enum value
     */
    public String getValue() {
        return value;
    }
}
