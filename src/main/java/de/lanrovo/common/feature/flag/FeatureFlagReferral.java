/*
 * Feature flag whose release default is true; callers use its single static INSTANCE.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagReferral implements FeatureFlag {
    private final static boolean defaultValueRelease = true;
    public final static FeatureFlagReferral INSTANCE = new FeatureFlagReferral();
    private FeatureFlagReferral() {}
    public boolean getDefaultValueRelease() { return defaultValueRelease; }
}
