/*
 * Feature flag whose release default is true; its private constructor keeps the static INSTANCE as
 * the only object.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagWaitingListInviteFriends implements FeatureFlag {
    private final static boolean defaultValueRelease = true;
    public final static FeatureFlagWaitingListInviteFriends INSTANCE = new FeatureFlagWaitingListInviteFriends();
    private FeatureFlagWaitingListInviteFriends() {}
    public boolean getDefaultValueRelease() { return defaultValueRelease; }

}
