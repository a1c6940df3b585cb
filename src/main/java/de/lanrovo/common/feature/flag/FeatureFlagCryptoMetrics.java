/*
 * Feature flag with a release default of false; its private constructor makes INSTANCE the only
 * object of this type.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagCryptoMetrics implements FeatureFlag {
    private static final boolean defaultValueRelease = false;
    public static final FeatureFlagCryptoMetrics INSTANCE = new FeatureFlagCryptoMetrics();

    @Override
    public boolean getDefaultValueRelease() { return defaultValueRelease; }
    private  FeatureFlagCryptoMetrics() {}
}
