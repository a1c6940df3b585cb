/*
 * Sets a ChangeTaxExemptionFragment's view model factory and dialog helper by writing directly
 * into its fields. Each static method assigns one field and keeps nothing.
 */
package de.lanrovo.app.ui.settings.taxexemption;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class ChangeTaxExemptionFragment_MembersInjector {
  /**
   * The annotation names the exact fragment field that this method assigns.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.taxexemption.ChangeTaxExemptionFragment.viewModelFactory")
  public static void injectViewModelFactory(ChangeTaxExemptionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the passed helper unchanged, with no null check.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.taxexemption.ChangeTaxExemptionFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(ChangeTaxExemptionFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
