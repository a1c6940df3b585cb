/*
 * Feature flag whose getDefaultValueRelease returns the constant false; the private constructor
 * means callers can only use the shared static INSTANCE.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagEtfDetailsCompositionBreakdown implements FeatureFlag {
    private final static boolean defaultValueRelease = false;
    public static final FeatureFlagEtfDetailsCompositionBreakdown INSTANCE = new FeatureFlagEtfDetailsCompositionBreakdown();
    private FeatureFlagEtfDetailsCompositionBreakdown() {}
    @Override
    public boolean getDefaultValueRelease() {
        return defaultValueRelease;
    }
}
