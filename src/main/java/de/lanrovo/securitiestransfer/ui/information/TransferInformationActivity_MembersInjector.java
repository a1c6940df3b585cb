package de.lanrovo.securitiestransfer.ui.information;

import androidx.lifecycle.ViewModelProvider;

public final class TransferInformationActivity_MembersInjector {
  /**
   * Writes the activity field directly, so that field must stay non-private.
   */
  public static void injectViewModelFactory(TransferInformationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
