/*
 * Fills three fields of RegistrationTermsFragment: the terms controller, the view-model factory
 * and the error-dialog creator. Each static method assigns its argument straight into the
 * fragment, so these fields must be reachable from this package and stay unset until the matching
 * method runs.
 */
package de.lanrovo.app.ui.registration.terms;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.ui.registration.terms.controllers.RegistrationTermsController;
import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class RegistrationTermsFragment_MembersInjector {
  /**
   * The value is assigned as given, with no null check, and a second call replaces the first.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.terms.RegistrationTermsFragment.termsController")
  public static void injectTermsController(RegistrationTermsFragment instance,
      RegistrationTermsController termsController) {
    instance.termsController = termsController;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.terms.RegistrationTermsFragment.viewModelFactory")
  public static void injectViewModelFactory(RegistrationTermsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.terms.RegistrationTermsFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(RegistrationTermsFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
