/*
 * Writes three dependencies into a BaseBankAccountFragment's fields, one static method per field:
 * the click-tracking use case, the ViewModel factory and the error dialog creator. The methods
 * only assign and do not check for null. None of them reads another field, so they can run in any
 * order. The annotation on each method records the full name of the field it fills.
 */
package de.lanrovo.app.ui.shared.bankaccount;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class BaseBankAccountFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.shared.bankaccount.BaseBankAccountFragment.trackClickEventUseCase")
  public static void injectTrackClickEventUseCase(BaseBankAccountFragment instance,
      TrackClickEventUseCase trackClickEventUseCase) {
    instance.trackClickEventUseCase = trackClickEventUseCase;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.bankaccount.BaseBankAccountFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseBankAccountFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.bankaccount.BaseBankAccountFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(BaseBankAccountFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
