/*
 * Feature flag whose release default is false; the private constructor leaves INSTANCE as the only
 * object to pass around.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagCompactPortfolio implements FeatureFlag {
    private final static boolean defaultValueRelease = false;
    public final static FeatureFlagCompactPortfolio INSTANCE = new FeatureFlagCompactPortfolio();
    private FeatureFlagCompactPortfolio() {}
    public boolean getDefaultValueRelease() { return defaultValueRelease; }
}
