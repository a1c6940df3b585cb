/*
 * Feature flag reporting false as its release default; INSTANCE is the one object to pass to
 * FeatureFlagProvider.isFeatureEnabled.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagEtfDetailsDistributions implements FeatureFlag {
    private final static boolean defaultValueRelease = false;
    public static final FeatureFlagEtfDetailsDistributions INSTANCE = new FeatureFlagEtfDetailsDistributions();
    private FeatureFlagEtfDetailsDistributions() {}
    @Override
    public boolean getDefaultValueRelease() {
        return defaultValueRelease;
    }
}
