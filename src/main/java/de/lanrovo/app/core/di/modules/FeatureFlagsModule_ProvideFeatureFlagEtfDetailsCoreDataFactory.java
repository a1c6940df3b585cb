/*
 * Wraps FeatureFlagsModule's core-data flag provider as a Dagger Factory. get() forwards to the
 * static provide method, which calls the module and rejects a null result.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagEtfDetailsCoreDataFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagEtfDetailsCoreDataFactory(FeatureFlagsModule module) {
    // Stored without a null check, so a null module surfaces only when get() runs.
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    return provideFeatureFlagEtfDetailsCoreData(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagEtfDetailsCoreDataFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagEtfDetailsCoreDataFactory(module);
  }

  public static FeatureFlag provideFeatureFlagEtfDetailsCoreData(FeatureFlagsModule module) {
    // checkNotNullFromProvides throws NullPointerException on a null flag.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagEtfDetailsCoreData());
  }
}
