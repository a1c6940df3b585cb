/*
 * Factory for the top-level ETF details FeatureFlag, delegating each get() to FeatureFlagsModule
 * and enforcing a non-null result.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagEtfDetailsFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagEtfDetailsFactory(FeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    // Goes through the static helper so the null check applies on both paths.
    return provideFeatureFlagEtfDetails(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagEtfDetailsFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagEtfDetailsFactory(module);
  }

  public static FeatureFlag provideFeatureFlagEtfDetails(FeatureFlagsModule module) {
    // A NullPointerException here means the module's provider returned null.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagEtfDetails());
  }
}
