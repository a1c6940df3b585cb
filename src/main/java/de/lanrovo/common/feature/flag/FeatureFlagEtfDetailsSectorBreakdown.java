/*
 * Feature flag whose getDefaultValueRelease always returns false; the private constructor leaves
 * the static INSTANCE as the only object of its type.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagEtfDetailsSectorBreakdown implements FeatureFlag {
    private final static boolean defaultValueRelease = false;
    public static final FeatureFlagEtfDetailsSectorBreakdown INSTANCE = new FeatureFlagEtfDetailsSectorBreakdown();
    private FeatureFlagEtfDetailsSectorBreakdown() {}
    @Override
    public boolean getDefaultValueRelease() {
        return defaultValueRelease;
    }
}
