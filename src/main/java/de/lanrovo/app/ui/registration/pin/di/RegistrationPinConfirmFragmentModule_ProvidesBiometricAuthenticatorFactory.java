/*
 * Obtains the BiometricAuthenticator from the RegistrationPinConfirmFragmentModule on each get
 * call. It delegates to the static providesBiometricAuthenticator, which asks the module and
 * rejects a null result.
 */
package de.lanrovo.app.ui.registration.pin.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator;

public final class RegistrationPinConfirmFragmentModule_ProvidesBiometricAuthenticatorFactory implements Factory<BiometricAuthenticator> {
  private final RegistrationPinConfirmFragmentModule module;

  public RegistrationPinConfirmFragmentModule_ProvidesBiometricAuthenticatorFactory(
      RegistrationPinConfirmFragmentModule module) {
    // The module is the only dependency. No provider is needed because the module method takes no
    // arguments.
    this.module = module;
  }

  @Override
  public BiometricAuthenticator get() {
    return providesBiometricAuthenticator(module);
  }

  public static RegistrationPinConfirmFragmentModule_ProvidesBiometricAuthenticatorFactory create(RegistrationPinConfirmFragmentModule module) {
    return new RegistrationPinConfirmFragmentModule_ProvidesBiometricAuthenticatorFactory(module);
  }

  public static BiometricAuthenticator providesBiometricAuthenticator(
      RegistrationPinConfirmFragmentModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null; otherwise
    // it returns the same reference.
    return Preconditions.<BiometricAuthenticator>checkNotNullFromProvides(instance.providesBiometricAuthenticator());
  }
}
