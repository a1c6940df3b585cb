package de.lanrovo.app.ui.registration.birthplace.birthplace;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.ui.registration.birthplace.birthplace.controller.BirthplaceController;
import de.lanrovo.coreandroid.ErrorDialogCreator;

/**
 * Writes straight into the fragment's fields, which must stay non-private; none of the three
 * values is checked for null here.
 */
public final class RegistrationBirthplaceFragment_MembersInjector {
  public static void injectViewModelFactory(RegistrationBirthplaceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBirthplaceController(RegistrationBirthplaceFragment instance,
      BirthplaceController birthplaceController) {
    instance.birthplaceController = birthplaceController;
  }

  public static void injectErrorDialogCreator(RegistrationBirthplaceFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
