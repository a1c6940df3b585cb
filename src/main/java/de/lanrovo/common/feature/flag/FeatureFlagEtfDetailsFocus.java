/*
 * Feature flag with release default false, held as a single static INSTANCE behind a private
 * constructor.
 */
package de.lanrovo.common.feature.flag;

public final class FeatureFlagEtfDetailsFocus implements FeatureFlag {
    private final static boolean defaultValueRelease = false;
    public static final FeatureFlagEtfDetailsFocus INSTANCE = new FeatureFlagEtfDetailsFocus();
    private FeatureFlagEtfDetailsFocus() {}
    @Override
    public boolean getDefaultValueRelease() {
        return defaultValueRelease;
    }
}
