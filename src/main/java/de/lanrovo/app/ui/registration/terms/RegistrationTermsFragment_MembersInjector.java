package de.lanrovo.app.ui.registration.terms;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.ui.registration.terms.controllers.RegistrationTermsController;
import de.lanrovo.coreandroid.ErrorDialogCreator;

/**
 * Static setters for the fragment's injected fields. Each writes the field directly with no null
 * check, so these fields cannot be private.
 */
public final class RegistrationTermsFragment_MembersInjector {
  public static void injectTermsController(RegistrationTermsFragment instance,
      RegistrationTermsController termsController) {
    instance.termsController = termsController;
  }

  public static void injectViewModelFactory(RegistrationTermsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorDialogCreator(RegistrationTermsFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
