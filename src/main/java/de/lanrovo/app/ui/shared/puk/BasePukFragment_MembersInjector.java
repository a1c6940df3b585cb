package de.lanrovo.app.ui.shared.puk;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator;

/**
 * Stores the view model factory, error dialog creator and support navigator on the fragment;
 * arguments are not checked, so null is stored as given.
 */
public final class BasePukFragment_MembersInjector {
  public static void injectViewModelFactory(BasePukFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorDialogCreator(BasePukFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }

  public static void injectCustomerSupportNavigator(BasePukFragment instance,
      CustomerSupportNavigator customerSupportNavigator) {
    instance.customerSupportNavigator = customerSupportNavigator;
  }
}
