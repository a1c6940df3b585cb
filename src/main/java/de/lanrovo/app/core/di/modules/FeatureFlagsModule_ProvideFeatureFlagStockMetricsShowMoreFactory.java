/*
 * Exposes the StockMetricsShowMore FeatureFlag through a Dagger Factory that asks
 * FeatureFlagsModule for the flag on each get() and rejects null.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagStockMetricsShowMoreFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagStockMetricsShowMoreFactory(
      FeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    // Nothing is cached, so two calls mean two calls into the module.
    return provideFeatureFlagStockMetricsShowMore(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagStockMetricsShowMoreFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagStockMetricsShowMoreFactory(module);
  }

  public static FeatureFlag provideFeatureFlagStockMetricsShowMore(FeatureFlagsModule module) {
    // Static so the flag can be obtained with just a module. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagStockMetricsShowMore());
  }
}
