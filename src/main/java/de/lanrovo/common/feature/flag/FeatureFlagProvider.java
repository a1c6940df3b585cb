/*
 * Answers whether a given FeatureFlag is enabled, as a synchronous boolean.
 */
package de.lanrovo.common.feature.flag;

public interface FeatureFlagProvider {
    boolean isFeatureEnabled(FeatureFlag feature);
}
