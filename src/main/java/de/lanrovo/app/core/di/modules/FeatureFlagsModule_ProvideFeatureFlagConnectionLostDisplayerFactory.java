/*
 * Factory that yields the connection-lost displayer FeatureFlag. It keeps the FeatureFlagsModule
 * passed at construction and calls that module's provider method each time a flag is requested.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;

public final class FeatureFlagsModule_ProvideFeatureFlagConnectionLostDisplayerFactory implements Factory<FeatureFlag> {
  private final FeatureFlagsModule module;

  public FeatureFlagsModule_ProvideFeatureFlagConnectionLostDisplayerFactory(
      FeatureFlagsModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlag get() {
    return provideFeatureFlagConnectionLostDisplayer(module);
  }

  /**
   * create does nothing beyond the constructor call; it gives callers a static entry point that
   * takes the same module argument.
   */
  public static FeatureFlagsModule_ProvideFeatureFlagConnectionLostDisplayerFactory create(
      FeatureFlagsModule module) {
    return new FeatureFlagsModule_ProvideFeatureFlagConnectionLostDisplayerFactory(module);
  }

  public static FeatureFlag provideFeatureFlagConnectionLostDisplayer(FeatureFlagsModule instance) {
    // A null flag is rejected with NullPointerException; any other value is returned exactly as
    // the module produced it.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagConnectionLostDisplayer());
  }
}
