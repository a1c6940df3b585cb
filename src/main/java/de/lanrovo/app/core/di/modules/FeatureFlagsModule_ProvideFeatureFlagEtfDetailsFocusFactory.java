/*
 * Provides the focus FeatureFlag to the dependency graph by calling FeatureFlagsModule on each
 * get() and refusing null.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagEtfDetailsFocusFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagEtfDetailsFocusFactory(FeatureFlagsModule module) {
    // Every get() reads from this module, so it must be non-null.
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    return provideFeatureFlagEtfDetailsFocus(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagEtfDetailsFocusFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagEtfDetailsFocusFactory(module);
  }

  public static FeatureFlag provideFeatureFlagEtfDetailsFocus(FeatureFlagsModule module) {
    // Null from the module is turned into a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagEtfDetailsFocus());
  }
}
