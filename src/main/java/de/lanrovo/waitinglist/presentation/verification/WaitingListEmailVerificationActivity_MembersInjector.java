package de.lanrovo.waitinglist.presentation.verification;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.navigation.LaunchNavigator;

/**
 * Each method assigns one field directly, so these fields must stay non-private for the
 * assignments to compile.
 */
public final class WaitingListEmailVerificationActivity_MembersInjector {
  public static void injectLaunchNavigator(WaitingListEmailVerificationActivity instance,
      LaunchNavigator launchNavigator) {
    instance.launchNavigator = launchNavigator;
  }

  public static void injectViewModelFactory(WaitingListEmailVerificationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorDialogCreator(WaitingListEmailVerificationActivity instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
