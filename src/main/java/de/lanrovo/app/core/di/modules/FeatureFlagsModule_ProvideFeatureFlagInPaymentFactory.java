/*
 * Adapts FeatureFlagsModule's InPayment flag provider to Dagger's Factory, returning whatever the
 * module gives once it passes a non-null check.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagInPaymentFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagInPaymentFactory(FeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    // Each call reaches the module again through the static helper.
    return provideFeatureFlagInPayment(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagInPaymentFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagInPaymentFactory(module);
  }

  public static FeatureFlag provideFeatureFlagInPayment(FeatureFlagsModule module) {
    // A null from the module fails here with NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagInPayment());
  }
}
