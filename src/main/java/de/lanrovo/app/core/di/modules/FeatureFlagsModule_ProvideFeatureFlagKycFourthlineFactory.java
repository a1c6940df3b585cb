/*
 * Provides the KycFourthline FeatureFlag by asking the stored FeatureFlagsModule on every get(). A
 * null result is turned into an exception.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagKycFourthlineFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagKycFourthlineFactory(FeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    return provideFeatureFlagKycFourthline(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagKycFourthlineFactory create(
      FeatureFlagsModule module) {
    // Returns a new factory each time; it holds only the module reference.
    return new FeatureFlagsModule_ProvideFeatureFlagKycFourthlineFactory(module);
  }

  public static FeatureFlag provideFeatureFlagKycFourthline(FeatureFlagsModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagKycFourthline());
  }
}
