/*
 * Feature flag whose release default is true, unlike most flags here; only INSTANCE exists.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagKycFourthline implements FeatureFlag {
    private final static boolean defaultValueRelease = true;
    public final static FeatureFlagKycFourthline INSTANCE = new FeatureFlagKycFourthline();
    private FeatureFlagKycFourthline() {}
    public boolean getDefaultValueRelease() { return defaultValueRelease; }
}
