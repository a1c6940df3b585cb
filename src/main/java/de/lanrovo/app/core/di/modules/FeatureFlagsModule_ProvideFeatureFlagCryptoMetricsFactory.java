/*
 * Factory around provideFeatureFlagCryptoMetrics: it stores the module and asks it for the crypto
 * metrics flag whenever get is called.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagCryptoMetricsFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagCryptoMetricsFactory(FeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    return provideFeatureFlagCryptoMetrics(module);
  }

  /**
   * Equivalent to the public constructor; both keep the given module for later get calls.
   */
  public static FeatureFlagsModule_ProvideFeatureFlagCryptoMetricsFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagCryptoMetricsFactory(module);
  }

  /**
   * Lets the flag be fetched from a module without any factory, with the same null check that get
   * relies on.
   */
  public static FeatureFlag provideFeatureFlagCryptoMetrics(FeatureFlagsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagCryptoMetrics());
  }
}
