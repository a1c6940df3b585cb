/*
 * Fills three fields of an email-verification activity (launch navigator, view model factory and
 * error dialog creator), each through its own static method that assigns the field directly.
 */
package de.lanrovo.waitinglist.presentation.verification;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.navigation.LaunchNavigator;

public final class WaitingListEmailVerificationActivity_MembersInjector {
  /**
   * Each annotation records, by fully qualified name, the field its method assigns.
   */
  @InjectedFieldSignature("de.lanrovo.waitinglist.presentation.verification.WaitingListEmailVerificationActivity.launchNavigator")
  public static void injectLaunchNavigator(WaitingListEmailVerificationActivity instance,
      LaunchNavigator launchNavigator) {
    instance.launchNavigator = launchNavigator;
  }

  @InjectedFieldSignature("de.lanrovo.waitinglist.presentation.verification.WaitingListEmailVerificationActivity.viewModelFactory")
  public static void injectViewModelFactory(WaitingListEmailVerificationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The methods are independent, so their call order does not matter, and none checks for null.
   */
  @InjectedFieldSignature("de.lanrovo.waitinglist.presentation.verification.WaitingListEmailVerificationActivity.errorDialogCreator")
  public static void injectErrorDialogCreator(WaitingListEmailVerificationActivity instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
