/*
 * Hands out the WaitingListPosition FeatureFlag by calling FeatureFlagsModule on every get(), then
 * null-checks the result before returning it.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagWaitingListPositionFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagWaitingListPositionFactory(
      FeatureFlagsModule module) {
    // Must be non-null, since get() dereferences it without checking.
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    return provideFeatureFlagWaitingListPosition(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagWaitingListPositionFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagWaitingListPositionFactory(module);
  }

  public static FeatureFlag provideFeatureFlagWaitingListPosition(FeatureFlagsModule module) {
    // A NullPointerException here signals that the module returned null, so no null flag is ever
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagWaitingListPosition());
  }
}
