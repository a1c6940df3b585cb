/*
 * Supplies the Referral FeatureFlag to the graph. get() delegates to the static helper, which
 * calls FeatureFlagsModule and null-checks the result.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagReferralFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagReferralFactory(FeatureFlagsModule module) {
    // Kept for the factory's life and read on each get().
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    return provideFeatureFlagReferral(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagReferralFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagReferralFactory(module);
  }

  public static FeatureFlag provideFeatureFlagReferral(FeatureFlagsModule module) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagReferral());
  }
}
