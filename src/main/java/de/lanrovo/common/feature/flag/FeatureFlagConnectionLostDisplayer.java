/*
 * Feature flag with false as its release default, reached only through the static INSTANCE because
 * the constructor is private.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagConnectionLostDisplayer implements FeatureFlag {
    private final static boolean defaultValueRelease = false;
    public final static FeatureFlagConnectionLostDisplayer INSTANCE = new FeatureFlagConnectionLostDisplayer();
    private FeatureFlagConnectionLostDisplayer() {}
    public boolean getDefaultValueRelease() { return defaultValueRelease; }

}
