package de.lanrovo.app.ui.settings.sharesnameregistration;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

/**
 * Writes both fields directly with no null check, so they must stay non-private and reachable from
 * this package.
 */
public final class SharesNameRegistrationActivity_MembersInjector {
  public static void injectViewModelFactory(SharesNameRegistrationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorDialogCreator(SharesNameRegistrationActivity instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
