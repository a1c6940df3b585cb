/*
 * Feature flag whose release default is the constant false, held as one shared INSTANCE that
 * cannot be constructed elsewhere.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagCryptoFocus implements FeatureFlag {
    private static final boolean defaultValueRelease = false;
    public static final FeatureFlagCryptoFocus INSTANCE = new FeatureFlagCryptoFocus();

    @Override
    public boolean getDefaultValueRelease() { return defaultValueRelease; }
    private FeatureFlagCryptoFocus() {}

}
