/*
 * Feature flag returning the constant false as its release default; only the static INSTANCE can
 * exist.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagInstrumentV2 implements FeatureFlag {
    private static final boolean defaultValueRelease = false;
    public static final FeatureFlagInstrumentV2 INSTANCE = new FeatureFlagInstrumentV2();

    public boolean getDefaultValueRelease() {
        return defaultValueRelease;
    }
    private FeatureFlagInstrumentV2() {}
}
