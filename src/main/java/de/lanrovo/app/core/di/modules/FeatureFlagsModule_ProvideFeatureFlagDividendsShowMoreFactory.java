/*
 * Exposes the dividends show-more FeatureFlag to Dagger as a Factory, forwarding each request to
 * provideFeatureFlagDividendsShowMore on the held FeatureFlagsModule.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagDividendsShowMoreFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagDividendsShowMoreFactory(FeatureFlagsModule module) {
    this.module = module;
  }

  /**
   * Delegates rather than calling the module directly, so the null check in the static method
   * applies to every path.
   */
  @Override
  public FeatureFlag get() {
    return provideFeatureFlagDividendsShowMore(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagDividendsShowMoreFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagDividendsShowMoreFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null; otherwise the returned object is
   * passed through as is.
   */
  public static FeatureFlag provideFeatureFlagDividendsShowMore(FeatureFlagsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagDividendsShowMore());
  }
}
