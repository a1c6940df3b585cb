/*
 * Bridges FeatureFlagsModule's ReducedLockTimeout flag into Dagger's Factory contract, querying
 * the module again on each get() and refusing a null flag.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagReducedLockTimeoutFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagReducedLockTimeoutFactory(FeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    // Goes through the static method so both entry points share the null check.
    return provideFeatureFlagReducedLockTimeout(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagReducedLockTimeoutFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagReducedLockTimeoutFactory(module);
  }

  public static FeatureFlag provideFeatureFlagReducedLockTimeout(FeatureFlagsModule module) {
    // The module's answer is returned as is unless it is null, which throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagReducedLockTimeout());
  }
}
