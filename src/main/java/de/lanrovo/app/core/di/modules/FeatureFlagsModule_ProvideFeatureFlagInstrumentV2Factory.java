/*
 * Feeds the InstrumentV2 FeatureFlag into Dagger. get() routes through a static method that calls
 * FeatureFlagsModule and rejects null.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagInstrumentV2Factory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagInstrumentV2Factory(FeatureFlagsModule module) {
    // Not null-checked here, so a null module fails at the first get().
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    return provideFeatureFlagInstrumentV2(module);
  }

  public static FeatureFlagsModule_ProvideFeatureFlagInstrumentV2Factory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagInstrumentV2Factory(module);
  }

  public static FeatureFlag provideFeatureFlagInstrumentV2(FeatureFlagsModule module) {
    // Usable directly with a module instance, bypassing the factory object.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagInstrumentV2());
  }
}
