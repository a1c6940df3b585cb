/*
 * Hands a birthdate fragment its view model factory and error dialog creator by assigning the
 * fragment's fields directly, so those fields must be reachable from this package. The two inject
 * methods are independent, and neither checks its argument for null.
 */
package de.lanrovo.app.ui.registration.birthdate;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

/**
 * Each method writes one field of the given fragment and returns nothing. The fragment sees null
 * in that field until its method has run.
 */
public final class RegistrationBirthdateFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.birthdate.RegistrationBirthdateFragment.viewModelFactory")
  public static void injectViewModelFactory(RegistrationBirthdateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.birthdate.RegistrationBirthdateFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(RegistrationBirthdateFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
