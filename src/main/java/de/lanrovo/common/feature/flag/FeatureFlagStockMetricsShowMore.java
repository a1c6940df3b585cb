/*
 * Feature flag whose release default is false; INSTANCE is the only object, since the constructor
 * is private.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagStockMetricsShowMore implements  FeatureFlag {
    private final static boolean defaultValueRelease = false;
    public final static FeatureFlagStockMetricsShowMore INSTANCE = new FeatureFlagStockMetricsShowMore();
    private FeatureFlagStockMetricsShowMore () {}
    public boolean getDefaultValueRelease() { return defaultValueRelease; }
}
