/*
 * Assigns dependencies directly into a BaseAddTaxResidencyFragment's fields, with one static
 * method per field. Each method only assigns the value it receives, so the caller builds the
 * ViewModel factory and the error dialog creator and decides the order.
 */
package de.lanrovo.app.ui.shared.addtaxresidency;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class BaseAddTaxResidencyFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.shared.addtaxresidency.BaseAddTaxResidencyFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseAddTaxResidencyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.addtaxresidency.BaseAddTaxResidencyFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(BaseAddTaxResidencyFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
