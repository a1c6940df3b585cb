/*
 * Feature flag with release default false, available only as the static INSTANCE.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagFakeKyc implements FeatureFlag {
    private final static boolean defaultValueRelease = false;
    public final static FeatureFlagFakeKyc INSTANCE = new FeatureFlagFakeKyc();
    private FeatureFlagFakeKyc() {}
    public boolean getDefaultValueRelease() { return defaultValueRelease; }
}
