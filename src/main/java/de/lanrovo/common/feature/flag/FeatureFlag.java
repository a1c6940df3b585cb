package de.lanrovo.common.feature.flag;

public interface FeatureFlag {
    /**
     * Each implementation returns a compile-time constant and lives as a single INSTANCE.
     */
    boolean getDefaultValueRelease();

    /**
     * Corporate action instructions in the timeline; off in release.
     */
    FeatureFlag CORPORATE_ACTIONS = () -> false;
}
