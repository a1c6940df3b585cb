/*
 * Sets the two dependencies a CurrentReferenceAccountFragment needs by writing straight into its
 * fields, with one static method per field. The caller supplies both the fragment and each value,
 * and nothing is kept here.
 */
package de.lanrovo.app.ui.settings.referenceaccount;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class CurrentReferenceAccountFragment_MembersInjector {
  /**
   * The annotation names the exact fragment field that this method assigns.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.referenceaccount.CurrentReferenceAccountFragment.viewModelFactory")
  public static void injectViewModelFactory(CurrentReferenceAccountFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The helper is stored exactly as passed, with no null check, so a null here reaches the
   * fragment unchanged.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.referenceaccount.CurrentReferenceAccountFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(CurrentReferenceAccountFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
