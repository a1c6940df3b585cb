/*
 * Writes the injected viewModelFactory and errorDialogCreator straight into
 * CustomerSupportActivity's fields. Each method sets a different field, so their relative order
 * does not matter. Both must run before the activity uses either field.
 */
package de.lanrovo.customersupport;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class CustomerSupportActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.customersupport.CustomerSupportActivity.viewModelFactory")
  public static void injectViewModelFactory(CustomerSupportActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.customersupport.CustomerSupportActivity.errorDialogCreator")
  public static void injectErrorDialogCreator(CustomerSupportActivity instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
