/*
 * Feature flag whose release default is false; its private constructor leaves INSTANCE as the only
 * object.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagInPayment implements FeatureFlag {
    private final static boolean defaultValueRelease = false;
    public static final FeatureFlagInPayment INSTANCE = new FeatureFlagInPayment();
    private FeatureFlagInPayment() {}
    public boolean getDefaultValueRelease() { return defaultValueRelease; }
}
