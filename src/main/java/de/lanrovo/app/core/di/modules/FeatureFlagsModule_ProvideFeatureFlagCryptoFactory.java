/*
 * Provides the crypto FeatureFlag through a Factory that forwards to provideFeatureFlagCrypto on a
 * stored FeatureFlagsModule.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagCryptoFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagCryptoFactory(FeatureFlagsModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, so no flag object is stored in this factory.
   */
  @Override
  public FeatureFlag get() {
    return provideFeatureFlagCrypto(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagCryptoFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagCryptoFactory(module);
  }

  /**
   * Static helper shared by get; null results end in a NullPointerException from
   * checkNotNullFromProvides.
   */
  public static FeatureFlag provideFeatureFlagCrypto(FeatureFlagsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagCrypto());
  }
}
