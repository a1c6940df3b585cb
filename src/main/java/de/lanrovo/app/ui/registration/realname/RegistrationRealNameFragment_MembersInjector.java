/*
 * Assigns the real-name fragment's view-model factory and error-dialog creator, one static method
 * per field. Each method writes the field directly and replaces any earlier value. The annotation
 * string on each method names the exact field it targets.
 */
package de.lanrovo.app.ui.registration.realname;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class RegistrationRealNameFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.realname.RegistrationRealNameFragment.viewModelFactory")
  public static void injectViewModelFactory(RegistrationRealNameFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.realname.RegistrationRealNameFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(RegistrationRealNameFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
