/*
 * Holds static setters that assign a TaxOverviewFragment's view-model factory and error dialog
 * creator fields directly. Each method writes the value it is given, and its annotation string
 * names the field it targets.
 */
package de.lanrovo.app.ui.settings.taxoverview;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class TaxOverviewFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.taxoverview.TaxOverviewFragment.viewModelFactory")
  public static void injectViewModelFactory(TaxOverviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.settings.taxoverview.TaxOverviewFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(TaxOverviewFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
