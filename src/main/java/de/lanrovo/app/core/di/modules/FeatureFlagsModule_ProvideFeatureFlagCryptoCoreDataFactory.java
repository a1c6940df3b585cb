/*
 * Dagger Factory for the crypto core data flag. It holds a FeatureFlagsModule and forwards every
 * request to that module's provideFeatureFlagCryptoCoreData.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagCryptoCoreDataFactory implements Factory<FeatureFlag> {
  /**
   * The single piece of state, set once in the constructor and read by every get call.
   */
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagCryptoCoreDataFactory(FeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    return provideFeatureFlagCryptoCoreData(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagCryptoCoreDataFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagCryptoCoreDataFactory(module);
  }

  /**
   * Calls the instance method and checks its result; a null makes checkNotNullFromProvides throw
   * rather than return.
   */
  public static FeatureFlag provideFeatureFlagCryptoCoreData(FeatureFlagsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagCryptoCoreData());
  }
}
