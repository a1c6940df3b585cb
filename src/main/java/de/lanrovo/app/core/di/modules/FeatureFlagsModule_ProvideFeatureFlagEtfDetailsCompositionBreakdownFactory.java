/*
 * Supplies the composition-breakdown FeatureFlag to Dagger's graph by asking FeatureFlagsModule
 * for it on each get(). This class keeps no cached flag.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagEtfDetailsCompositionBreakdownFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagEtfDetailsCompositionBreakdownFactory(
      FeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    // Delegates to the static method, so the module is consulted again on every call. The module
    // must be non-null.
    return provideFeatureFlagEtfDetailsCompositionBreakdown(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagEtfDetailsCompositionBreakdownFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagEtfDetailsCompositionBreakdownFactory(module);
  }

  public static FeatureFlag provideFeatureFlagEtfDetailsCompositionBreakdown(
      FeatureFlagsModule module) {
    // Throws NullPointerException if the module method returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(
        module.provideFeatureFlagEtfDetailsCompositionBreakdown());
  }
}
