/*
 * Provides the WaitingListInviteButton FeatureFlag, forwarding each get() to FeatureFlagsModule
 * through a static helper that enforces a non-null value.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagWaitingListInviteButtonFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagWaitingListInviteButtonFactory(
      FeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    return provideFeatureFlagWaitingListInviteButton(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagWaitingListInviteButtonFactory create(
      FeatureFlagsModule module) {
    // Equivalent to the constructor; the module reference is the only state.
    return new FeatureFlagsModule_ProvideFeatureFlagWaitingListInviteButtonFactory(module);
  }

  public static FeatureFlag provideFeatureFlagWaitingListInviteButton(FeatureFlagsModule module) {
    // A null flag from the module stops here with NullPointerException instead of reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagWaitingListInviteButton());
  }
}
