/*
 * Feature flag with release default false, exposed only through its static INSTANCE.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagDixa implements FeatureFlag {
    private final static boolean defaultValueRelease = false;
    public final static FeatureFlagDixa INSTANCE = new FeatureFlagDixa();
    private FeatureFlagDixa() {}
    public boolean getDefaultValueRelease() { return defaultValueRelease; }
}
