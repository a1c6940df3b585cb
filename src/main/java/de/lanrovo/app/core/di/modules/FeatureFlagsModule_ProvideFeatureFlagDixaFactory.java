/*
 * Factory for the Dixa FeatureFlag, which calls provideFeatureFlagDixa on the FeatureFlagsModule
 * it was built with.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagDixaFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagDixaFactory(FeatureFlagsModule module) {
    this.module = module;
  }

  /**
   * Nothing is kept between calls; each get asks the module again.
   */
  @Override
  public FeatureFlag get() {
    return provideFeatureFlagDixa(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagDixaFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagDixaFactory(module);
  }

  /**
   * Static route to the same value, checked for null before it is returned.
   */
  public static FeatureFlag provideFeatureFlagDixa(FeatureFlagsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagDixa());
  }
}
