/*
 * Supplies a BiometricAuthenticator from LockScreenActivityModule; the module method takes no
 * arguments, so the factory holds only the module. get() delegates to the static helper, which
 * calls the module and turns a null return into a NullPointerException. No instance is cached, so
 * each get() calls the module again.
 */
package de.lanrovo.app.ui.lockscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator;

public final class LockScreenActivityModule_ProvidesBiometricAuthenticatorFactory implements Factory<BiometricAuthenticator> {
  private final LockScreenActivityModule module;

  public LockScreenActivityModule_ProvidesBiometricAuthenticatorFactory(
      LockScreenActivityModule module) {
    this.module = module;
  }

  @Override
  public BiometricAuthenticator get() {
    return providesBiometricAuthenticator(module);
  }

  public static LockScreenActivityModule_ProvidesBiometricAuthenticatorFactory create(
      LockScreenActivityModule module) {
    return new LockScreenActivityModule_ProvidesBiometricAuthenticatorFactory(module);
  }

  public static BiometricAuthenticator providesBiometricAuthenticator(
      LockScreenActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBiometricAuthenticator());
  }
}
