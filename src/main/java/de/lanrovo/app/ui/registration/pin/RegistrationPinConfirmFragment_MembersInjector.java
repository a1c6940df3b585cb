/*
 * Fills a RegistrationPinConfirmFragment's biometrics helper and biometric authenticator fields.
 * Each field has its own static method, which stores the value as given.
 */
package de.lanrovo.app.ui.registration.pin;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator;
import de.lanrovo.coreandroid.biometrics.BiometricsHelper;

public final class RegistrationPinConfirmFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.pin.RegistrationPinConfirmFragment.biometricsHelper")
  public static void injectBiometricsHelper(RegistrationPinConfirmFragment instance,
      BiometricsHelper biometricsHelper) {
    instance.biometricsHelper = biometricsHelper;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.pin.RegistrationPinConfirmFragment.biometricAuthenticator")
  public static void injectBiometricAuthenticator(RegistrationPinConfirmFragment instance,
      BiometricAuthenticator biometricAuthenticator) {
    // The authenticator is not checked for null, so a null argument leaves the field null. A null
    // instance throws NullPointerException.
    instance.biometricAuthenticator = biometricAuthenticator;
  }
}
