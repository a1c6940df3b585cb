/*
 * One-instance feature flag whose getDefaultValueRelease returns the constant false; the
 * constructor is private, so only INSTANCE exists.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagCrypto implements FeatureFlag {
    private static final boolean defaultValueRelease = false;
    public static final FeatureFlagCrypto INSTANCE = new FeatureFlagCrypto();

    @Override
    public boolean getDefaultValueRelease() { return defaultValueRelease; }
    private FeatureFlagCrypto() {}
}
