/*
 * Feature flag with false as its release default; its private constructor leaves INSTANCE as the
 * only instance.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagEtfDetailsCoreData implements FeatureFlag {
    private final static boolean defaultValueRelease = false;
    public static final FeatureFlagEtfDetailsCoreData INSTANCE = new FeatureFlagEtfDetailsCoreData();
    private FeatureFlagEtfDetailsCoreData() {}
    @Override
    public boolean getDefaultValueRelease() {
        return defaultValueRelease;
    }
}
