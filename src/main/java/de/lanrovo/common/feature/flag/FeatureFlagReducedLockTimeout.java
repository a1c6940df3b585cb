/*
 * Feature flag with false as its release default; the private constructor leaves the static
 * INSTANCE as its only object.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagReducedLockTimeout implements FeatureFlag {
    private final static boolean defaultValueRelease = false;
    public static final FeatureFlagReducedLockTimeout INSTANCE = new FeatureFlagReducedLockTimeout();
    private FeatureFlagReducedLockTimeout() {}
    public boolean getDefaultValueRelease() { return defaultValueRelease; }
}
