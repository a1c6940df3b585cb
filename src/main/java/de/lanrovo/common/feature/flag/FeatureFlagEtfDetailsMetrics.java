/*
 * Feature flag whose release default is false; callers use the shared INSTANCE since no other can
 * be constructed.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagEtfDetailsMetrics implements FeatureFlag {
    private final static boolean defaultValueRelease = false;
    public static final FeatureFlagEtfDetailsMetrics INSTANCE = new FeatureFlagEtfDetailsMetrics();
    private FeatureFlagEtfDetailsMetrics() {}
    @Override
    public boolean getDefaultValueRelease() {
        return defaultValueRelease;
    }
}
