/*
 * Supplies the compact portfolio FeatureFlag to Dagger by calling
 * provideFeatureFlagCompactPortfolio on the FeatureFlagsModule it holds.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagCompactPortfolioFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagCompactPortfolioFactory(FeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    return provideFeatureFlagCompactPortfolio(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagCompactPortfolioFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagCompactPortfolioFactory(module);
  }

  /**
   * Static form that needs no factory object; a null from the module method raises
   * NullPointerException here instead of reaching callers.
   */
  public static FeatureFlag provideFeatureFlagCompactPortfolio(FeatureFlagsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagCompactPortfolio());
  }
}
