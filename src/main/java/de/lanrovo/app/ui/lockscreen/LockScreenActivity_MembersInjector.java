/*
 * Writes five dependencies into LockScreenActivity's fields: the view-model factory, the biometric
 * authenticator, the error-dialog creator, the biometrics helper and the pin-pad bypasser. Each
 * static method does one direct assignment with no null check, so whatever the caller passes,
 * including null, ends up in the field. The fields must be accessible from this package for these
 * writes to compile.
 */
package de.lanrovo.app.ui.lockscreen;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.core.navigation.PinPadBypasser;
import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator;
import de.lanrovo.coreandroid.biometrics.BiometricsHelper;

public final class LockScreenActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.lockscreen.LockScreenActivity.viewModelFactory")
  public static void injectViewModelFactory(LockScreenActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.lockscreen.LockScreenActivity.biometricAuthenticator")
  public static void injectBiometricAuthenticator(LockScreenActivity instance,
      BiometricAuthenticator biometricAuthenticator) {
    instance.biometricAuthenticator = biometricAuthenticator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.lockscreen.LockScreenActivity.errorDialogCreator")
  public static void injectErrorDialogCreator(LockScreenActivity instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.lockscreen.LockScreenActivity.biometricsHelper")
  public static void injectBiometricsHelper(LockScreenActivity instance,
      BiometricsHelper biometricsHelper) {
    instance.biometricsHelper = biometricsHelper;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.lockscreen.LockScreenActivity.pinPadBypasser")
  public static void injectPinPadBypasser(LockScreenActivity instance,
      PinPadBypasser pinPadBypasser) {
    instance.pinPadBypasser = pinPadBypasser;
  }
}
