/*
 * Produces the crypto focus FeatureFlag on demand by calling provideFeatureFlagCryptoFocus on the
 * FeatureFlagsModule passed to the constructor or to create.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagCryptoFocusFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagCryptoFocusFactory(FeatureFlagsModule module) {
    this.module = module;
  }

  /**
   * Returns a non-null flag or throws, since it goes through the checked static helper.
   */
  @Override
  public FeatureFlag get() {
    return provideFeatureFlagCryptoFocus(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagCryptoFocusFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagCryptoFocusFactory(module);
  }

  /**
   * The module's value passes the null check unchanged; only a null result is turned into a
   * NullPointerException.
   */
  public static FeatureFlag provideFeatureFlagCryptoFocus(FeatureFlagsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagCryptoFocus());
  }
}
