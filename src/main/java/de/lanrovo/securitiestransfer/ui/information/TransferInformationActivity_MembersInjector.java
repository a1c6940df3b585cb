/*
 * Assigns the activity's viewModelFactory field directly; the annotation records the full name of
 * the injected field. The field stays unset until this runs.
 */
package de.lanrovo.securitiestransfer.ui.information;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class TransferInformationActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.securitiestransfer.ui.information.TransferInformationActivity.viewModelFactory")
  public static void injectViewModelFactory(TransferInformationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
