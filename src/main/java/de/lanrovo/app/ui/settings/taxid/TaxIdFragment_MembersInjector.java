package de.lanrovo.app.ui.settings.taxid;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

/**
 * Writes each dependency straight into a TaxIdFragment field, so those fields must stay
 * non-private and assignable.
 */
public final class TaxIdFragment_MembersInjector {
  public static void injectViewModelFactory(TaxIdFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorDialogCreator(TaxIdFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
