/*
 * Feature flag with release default false; INSTANCE is the one object callers can hand to
 * FeatureFlagProvider.isFeatureEnabled.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagDividendsShowMore implements FeatureFlag {
    private static final boolean defaultValueRelease = false;
    public static final FeatureFlagDividendsShowMore INSTANCE = new FeatureFlagDividendsShowMore();

    @Override
    public boolean getDefaultValueRelease() { return defaultValueRelease; }
    private FeatureFlagDividendsShowMore() {}
}
