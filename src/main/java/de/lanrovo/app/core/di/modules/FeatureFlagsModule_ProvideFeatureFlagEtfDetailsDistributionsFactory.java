/*
 * Hands Dagger the distributions FeatureFlag. Each get() calls the static provide method, which
 * reads the flag from the stored FeatureFlagsModule and null-checks it.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagEtfDetailsDistributionsFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagEtfDetailsDistributionsFactory(
      FeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    // Nothing is memoized here, so two get() calls invoke the module method twice.
    return provideFeatureFlagEtfDetailsDistributions(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagEtfDetailsDistributionsFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagEtfDetailsDistributionsFactory(module);
  }

  public static FeatureFlag provideFeatureFlagEtfDetailsDistributions(FeatureFlagsModule module) {
    // Callable without a factory instance when only the module is at hand.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagEtfDetailsDistributions());
  }
}
