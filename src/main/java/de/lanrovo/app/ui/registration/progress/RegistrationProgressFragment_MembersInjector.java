/*
 * Assigns five dependencies into a RegistrationProgressFragment: a push notification manager, a
 * view model factory, an error dialog creator and two KYC navigators. Each static method sets
 * exactly one field from its argument. None depends on another, so they can run in any order, and
 * each call overwrites whatever the field held.
 */
package de.lanrovo.app.ui.registration.progress;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.core.managers.PushNotificationManager;
import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.navigation.KycFourthlineNavigator;
import de.lanrovo.coreandroid.navigation.KycWebIdNavigator;

public final class RegistrationProgressFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.progress.RegistrationProgressFragment.pushNotificationManager")
  public static void injectPushNotificationManager(RegistrationProgressFragment instance,
      PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.progress.RegistrationProgressFragment.viewModelFactory")
  public static void injectViewModelFactory(RegistrationProgressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The value stored here is a ViewModelProvider.Factory, the Android lifecycle type used to
    // create view models, not one of the Dagger factories in this package.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.progress.RegistrationProgressFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(RegistrationProgressFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.progress.RegistrationProgressFragment.kycWebIdNavigator")
  public static void injectKycWebIdNavigator(RegistrationProgressFragment instance,
      KycWebIdNavigator kycWebIdNavigator) {
    // KycWebIdNavigator and KycFourthlineNavigator are separate fields, so setting one leaves the
    // other unchanged.
    instance.kycWebIdNavigator = kycWebIdNavigator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.progress.RegistrationProgressFragment.kycFourthlineNavigator")
  public static void injectKycFourthlineNavigator(RegistrationProgressFragment instance,
      KycFourthlineNavigator kycFourthlineNavigator) {
    instance.kycFourthlineNavigator = kycFourthlineNavigator;
  }
}
