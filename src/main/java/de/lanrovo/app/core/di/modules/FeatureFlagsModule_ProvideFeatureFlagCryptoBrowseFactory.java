/*
 * Wraps FeatureFlagsModule.provideFeatureFlagCryptoBrowse as a Dagger Factory, so the crypto
 * browse flag can be obtained through get.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagCryptoBrowseFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagCryptoBrowseFactory(FeatureFlagsModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static helper below, so both routes share the same null check.
   */
  @Override
  public FeatureFlag get() {
    return provideFeatureFlagCryptoBrowse(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagCryptoBrowseFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagCryptoBrowseFactory(module);
  }

  /**
   * Takes the module explicitly, letting callers skip building a factory; it throws
   * NullPointerException if the module method returns null.
   */
  public static FeatureFlag provideFeatureFlagCryptoBrowse(FeatureFlagsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagCryptoBrowse());
  }
}
