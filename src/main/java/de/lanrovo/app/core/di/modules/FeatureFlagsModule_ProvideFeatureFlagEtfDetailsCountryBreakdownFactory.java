/*
 * Exposes the country-breakdown FeatureFlag from FeatureFlagsModule through Dagger's Factory
 * interface, fetching a fresh value from the module on every get().
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagEtfDetailsCountryBreakdownFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagEtfDetailsCountryBreakdownFactory(
      FeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    return provideFeatureFlagEtfDetailsCountryBreakdown(module);
  }

  /**
   * Static creator equivalent to the constructor; the graph can hold the returned factory and call
   * get() repeatedly.
   */
  public static FeatureFlagsModule_ProvideFeatureFlagEtfDetailsCountryBreakdownFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagEtfDetailsCountryBreakdownFactory(module);
  }

  public static FeatureFlag provideFeatureFlagEtfDetailsCountryBreakdown(
      FeatureFlagsModule module) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        module.provideFeatureFlagEtfDetailsCountryBreakdown());
  }
}
