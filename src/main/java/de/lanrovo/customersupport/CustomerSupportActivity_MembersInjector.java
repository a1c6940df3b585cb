package de.lanrovo.customersupport;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

/**
 * Sets injected fields directly, so they must stay non-private. They stay unset until injection
 * runs.
 */
public final class CustomerSupportActivity_MembersInjector {
  public static void injectViewModelFactory(CustomerSupportActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorDialogCreator(CustomerSupportActivity instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
