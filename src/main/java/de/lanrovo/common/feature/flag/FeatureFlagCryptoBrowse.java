/*
 * Feature flag kept to a single INSTANCE by its private constructor, reporting false as its
 * release default.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagCryptoBrowse implements FeatureFlag {
    private static final boolean defaultValueRelease = false;
    public static final FeatureFlagCryptoBrowse INSTANCE = new FeatureFlagCryptoBrowse();

    @Override
    public boolean getDefaultValueRelease() { return defaultValueRelease; }
    private FeatureFlagCryptoBrowse() {}
}
