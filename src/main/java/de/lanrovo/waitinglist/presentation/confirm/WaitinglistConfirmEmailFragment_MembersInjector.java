/*
 * Static field injectors for WaitinglistConfirmEmailFragment. Each method writes one dependency,
 * either the ViewModelProvider.Factory or the ErrorDialogCreator, straight into the fragment's
 * field, so those fields cannot be private.
 */
package de.lanrovo.waitinglist.presentation.confirm;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class WaitinglistConfirmEmailFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.waitinglist.presentation.confirm.WaitinglistConfirmEmailFragment.viewModelFactory")
  public static void injectViewModelFactory(WaitinglistConfirmEmailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The annotation string names the exact fragment field that the method below assigns.
   */
  @InjectedFieldSignature("de.lanrovo.waitinglist.presentation.confirm.WaitinglistConfirmEmailFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(WaitinglistConfirmEmailFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
