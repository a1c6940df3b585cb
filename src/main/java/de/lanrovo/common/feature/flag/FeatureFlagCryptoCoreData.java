/*
 * Feature flag reporting false as its release default; callers reach it only through the static
 * INSTANCE field.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagCryptoCoreData implements FeatureFlag {
    private static final boolean defaultValueRelease = false;
    public static final FeatureFlagCryptoCoreData INSTANCE = new FeatureFlagCryptoCoreData();

    @Override
    public boolean getDefaultValueRelease() { return defaultValueRelease; }
    private FeatureFlagCryptoCoreData() {}
}
