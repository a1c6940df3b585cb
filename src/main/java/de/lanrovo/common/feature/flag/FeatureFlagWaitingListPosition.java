/*
 * Feature flag with true as its release default, available only through its static INSTANCE.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagWaitingListPosition implements FeatureFlag {
    private final static boolean defaultValueRelease = true;
    public final static FeatureFlagWaitingListPosition INSTANCE = new FeatureFlagWaitingListPosition();
    private FeatureFlagWaitingListPosition() {}
    public boolean getDefaultValueRelease() { return defaultValueRelease; }

}
