package de.lanrovo.app.ui.settings.referenceaccount;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

/**
 * Assigns both fields directly with no null check, so each field must stay non-private and visible
 * from this package.
 */
public final class CurrentReferenceAccountFragment_MembersInjector {
  public static void injectViewModelFactory(CurrentReferenceAccountFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorDialogCreator(CurrentReferenceAccountFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
