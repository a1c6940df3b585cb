/*
 * Supplies a BiometricAuthenticator by calling SettingsModule.providesBiometricAuthenticator on
 * every get(). Nothing is cached here, so each call yields whatever the module returns, which may
 * be a new object each time.
 */
package de.lanrovo.app.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator;

public final class SettingsModule_ProvidesBiometricAuthenticatorFactory implements Factory<BiometricAuthenticator> {
  private final SettingsModule module;

  public SettingsModule_ProvidesBiometricAuthenticatorFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public BiometricAuthenticator get() {
    return providesBiometricAuthenticator(module);
  }

  public static SettingsModule_ProvidesBiometricAuthenticatorFactory create(SettingsModule module) {
    return new SettingsModule_ProvidesBiometricAuthenticatorFactory(module);
  }

  public static BiometricAuthenticator providesBiometricAuthenticator(SettingsModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesBiometricAuthenticator());
  }
}
