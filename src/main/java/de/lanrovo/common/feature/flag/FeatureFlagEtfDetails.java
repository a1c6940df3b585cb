/*
 * Feature flag whose release default is false; the private constructor leaves the static INSTANCE
 * as its only object.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagEtfDetails implements FeatureFlag {
    private final static boolean defaultValueRelease = false;
    public static final FeatureFlagEtfDetails INSTANCE = new FeatureFlagEtfDetails();
    private FeatureFlagEtfDetails() {}
    @Override
    public boolean getDefaultValueRelease() {
        return defaultValueRelease;
    }
}
