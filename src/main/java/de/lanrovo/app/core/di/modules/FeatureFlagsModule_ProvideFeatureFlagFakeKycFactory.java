/*
 * Supplies the FakeKyc FeatureFlag by forwarding each get() to FeatureFlagsModule and
 * null-checking the result.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagFakeKycFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagFakeKycFactory(FeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    // The module method runs on every call; this class keeps no cached flag.
    return provideFeatureFlagFakeKyc(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagFakeKycFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagFakeKycFactory(module);
  }

  public static FeatureFlag provideFeatureFlagFakeKyc(FeatureFlagsModule module) {
    // A null flag from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagFakeKyc());
  }
}
