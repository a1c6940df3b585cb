/*
 * Serves the sector-breakdown FeatureFlag through Dagger. The stored FeatureFlagsModule is asked
 * afresh on each get(), and a null answer fails fast.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagEtfDetailsSectorBreakdownFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagEtfDetailsSectorBreakdownFactory(
      FeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    // Delegation keeps the module call and its null check in one place.
    return provideFeatureFlagEtfDetailsSectorBreakdown(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagEtfDetailsSectorBreakdownFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagEtfDetailsSectorBreakdownFactory(module);
  }

  public static FeatureFlag provideFeatureFlagEtfDetailsSectorBreakdown(
      FeatureFlagsModule module) {
    // checkNotNullFromProvides returns the flag unchanged when it is non-null and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(
        module.provideFeatureFlagEtfDetailsSectorBreakdown());
  }
}
