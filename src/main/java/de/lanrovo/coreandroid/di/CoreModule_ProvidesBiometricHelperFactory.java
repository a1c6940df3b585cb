/*
 * Dagger factory for the BiometricsHelper type that ShouldPromptForBiometricsUseCase_Factory
 * consumes. Each get() fetches a Context and calls CoreModule.providesBiometricHelper. This class
 * keeps no instance, so repeated calls return whatever that module method produces each time.
 */
package de.lanrovo.coreandroid.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.biometrics.BiometricsHelper;

import javax.inject.Provider;

public final class CoreModule_ProvidesBiometricHelperFactory implements Factory<BiometricsHelper> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvidesBiometricHelperFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricsHelper get() {
    return providesBiometricHelper(module, contextProvider.get());
  }

  public static CoreModule_ProvidesBiometricHelperFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvidesBiometricHelperFactory(module, contextProvider);
  }

  /**
   * Returns the module's helper, or throws NullPointerException when the module returns null.
   */
  public static BiometricsHelper providesBiometricHelper(CoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesBiometricHelper(context));
  }
}
