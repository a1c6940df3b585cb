/*
 * Sets the view model factory and the error dialog creator on a BasePinFragment, with one static
 * method per field that only assigns the given value. The two calls are independent, so either
 * order works.
 */
package de.lanrovo.app.ui.shared.pin;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class BasePinFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.shared.pin.BasePinFragment.viewModelFactory")
  public static void injectViewModelFactory(BasePinFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.pin.BasePinFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(BasePinFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
