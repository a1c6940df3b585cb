/*
 * Sets three fields on a birthplace fragment: the view model factory, the list controller and the
 * error dialog creator. Each is a separate static method that assigns straight into the fragment's
 * field, with no null check and no return value. Nothing here ties the three together, so a caller
 * that skips one leaves that field unset.
 */
package de.lanrovo.app.ui.registration.birthplace.birthplace;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.ui.registration.birthplace.birthplace.controller.BirthplaceController;
import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class RegistrationBirthplaceFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.birthplace.birthplace.RegistrationBirthplaceFragment.viewModelFactory")
  public static void injectViewModelFactory(RegistrationBirthplaceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.birthplace.birthplace.RegistrationBirthplaceFragment.birthplaceController")
  public static void injectBirthplaceController(RegistrationBirthplaceFragment instance,
      BirthplaceController birthplaceController) {
    // The controller put here is the object the fragment will use, so whatever instance the caller
    // passes is the one the fragment shares.
    instance.birthplaceController = birthplaceController;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.birthplace.birthplace.RegistrationBirthplaceFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(RegistrationBirthplaceFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
