/*
 * Immutable value that holds one on/off flag, with equality, hashing and toString based only on
 * that flag.
 */
package de.lanrovo.kyc.webid.di;

public final class WebIdOtpFeatureFlag {

    private final boolean enabled;

    public WebIdOtpFeatureFlag(
            boolean enabled
    ) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null and for other types, so equals(null) returns false without
        // a cast.
        if (!(o instanceof WebIdOtpFeatureFlag)) {
            return false;
        }
        WebIdOtpFeatureFlag flag = (WebIdOtpFeatureFlag) o;
        return enabled == flag.enabled;
    }

    @Override
    public int hashCode() {
        // Equal flags give equal hashes: true maps to 1 and false to 0.
        return enabled ? 1 : 0;
    }

    @Override
    public String toString() {
        return "WebIdOtpFeatureFlag(enabled=" + enabled + ")";
    }
}
