/*
 * Turns FeatureFlagsModule's metrics flag method into a Dagger Factory. get() and the static
 * helper share one code path that ends in a non-null check.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagEtfDetailsMetricsFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagEtfDetailsMetricsFactory(FeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    return provideFeatureFlagEtfDetailsMetrics(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagEtfDetailsMetricsFactory create(
      FeatureFlagsModule module) {
    // Same as calling the constructor directly.
    return new FeatureFlagsModule_ProvideFeatureFlagEtfDetailsMetricsFactory(module);
  }

  public static FeatureFlag provideFeatureFlagEtfDetailsMetrics(FeatureFlagsModule module) {
    // Throws NullPointerException when the module yields null, rather than injecting it.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagEtfDetailsMetrics());
  }
}
