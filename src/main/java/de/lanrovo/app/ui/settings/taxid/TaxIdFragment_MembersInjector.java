/*
 * Holds static setters that write dependencies straight into a TaxIdFragment's fields, one for the
 * view-model factory and one for the error dialog creator. Each annotation string names the exact
 * field its method assigns.
 */
package de.lanrovo.app.ui.settings.taxid;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class TaxIdFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.taxid.TaxIdFragment.viewModelFactory")
  public static void injectViewModelFactory(TaxIdFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.settings.taxid.TaxIdFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(TaxIdFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
