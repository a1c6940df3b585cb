/*
 * Feature flag whose release default is the constant false; because the constructor is private,
 * the static INSTANCE is the only object callers can use.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagEtfDetailsCountryBreakdown implements FeatureFlag {
    private final static boolean defaultValueRelease = false;
    public static final FeatureFlagEtfDetailsCountryBreakdown INSTANCE = new FeatureFlagEtfDetailsCountryBreakdown();
    private FeatureFlagEtfDetailsCountryBreakdown() {}
    @Override
    public boolean getDefaultValueRelease() {
        return defaultValueRelease;
    }
}
