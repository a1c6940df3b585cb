/*
 * Writes the dependencies a SharesNameRegistrationActivity needs straight into its fields, with
 * one static method per field. The caller passes both the activity and the value, and no state is
 * held.
 */
package de.lanrovo.app.ui.settings.sharesnameregistration;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class SharesNameRegistrationActivity_MembersInjector {
  /**
   * The annotation records the fully qualified activity field that this method assigns.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.sharesnameregistration.SharesNameRegistrationActivity.viewModelFactory")
  public static void injectViewModelFactory(SharesNameRegistrationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the value as given, with no null check.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.sharesnameregistration.SharesNameRegistrationActivity.errorDialogCreator")
  public static void injectErrorDialogCreator(SharesNameRegistrationActivity instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
