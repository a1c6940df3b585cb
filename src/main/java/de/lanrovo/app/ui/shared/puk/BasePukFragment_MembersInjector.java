/*
 * Sets three dependencies on a BasePukFragment by direct field assignment: the view model factory,
 * the error dialog creator and the customer support navigator. Each static method takes the
 * fragment and one value and writes only its own field, so they can be called in any order and any
 * one can be repeated to replace a value.
 */
package de.lanrovo.app.ui.shared.puk;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator;

public final class BasePukFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.shared.puk.BasePukFragment.viewModelFactory")
  public static void injectViewModelFactory(BasePukFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.puk.BasePukFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(BasePukFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.puk.BasePukFragment.customerSupportNavigator")
  public static void injectCustomerSupportNavigator(BasePukFragment instance,
      CustomerSupportNavigator customerSupportNavigator) {
    // The navigator is stored as given, without a null check; the fragment field must not be
    // private for this write to compile.
    instance.customerSupportNavigator = customerSupportNavigator;
  }
}
