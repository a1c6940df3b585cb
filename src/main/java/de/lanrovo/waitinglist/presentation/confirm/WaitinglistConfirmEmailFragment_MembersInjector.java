package de.lanrovo.waitinglist.presentation.confirm;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

/**
 * Assigns the fragment's fields directly, so both fields must stay non-private and must be set
 * before the fragment uses them.
 */
public final class WaitinglistConfirmEmailFragment_MembersInjector {
  public static void injectViewModelFactory(WaitinglistConfirmEmailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorDialogCreator(WaitinglistConfirmEmailFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
